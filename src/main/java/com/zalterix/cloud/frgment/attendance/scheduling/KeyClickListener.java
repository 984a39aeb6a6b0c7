/*
 * Routes clicks to the static KeySettingFragment.onKeyClick with the fragment captured at creation
 * and the clicked view. Instances come only from create, and each keeps a strong reference to the
 * fragment.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

final class KeyClickListener implements View.OnClickListener {

    private final KeySettingFragment fragment;

    private KeyClickListener(KeySettingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KeySettingFragment fragment) {
        return new KeyClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        KeySettingFragment.onKeyClick(this.fragment, view);
    }
}
