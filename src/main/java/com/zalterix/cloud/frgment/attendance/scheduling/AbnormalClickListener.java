/*
 * Routes clicks to the static AbnormalFragment.onAbnormalClick with the fragment captured at
 * creation and the clicked view. Instances come only from create, and each keeps a strong
 * reference to the fragment.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

final class AbnormalClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onAbnormalClick(this.fragment, view);
    }
}
