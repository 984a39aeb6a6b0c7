package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

/**
 * Forwards clicks to AbnormalFragment.onAutoShiftClick with the fragment captured at creation, and
 * keeps a strong reference to it.
 */
final class AbnormalAutoShiftClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalAutoShiftClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalAutoShiftClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onAutoShiftClick(this.fragment, view);
    }
}
