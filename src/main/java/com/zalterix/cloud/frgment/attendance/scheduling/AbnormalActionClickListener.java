/*
 * Routes clicks to the static AbnormalFragment.onActionClick with the fragment captured at
 * creation and the clicked view. Instances come only from create, and each keeps a strong
 * reference to its fragment.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

final class AbnormalActionClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalActionClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalActionClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onActionClick(this.fragment, view);
    }
}
