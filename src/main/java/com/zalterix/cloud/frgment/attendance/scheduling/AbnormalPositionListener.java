package com.zalterix.cloud.frgment.attendance.scheduling;

import com.zalterix.cloud.dialog.AutoShiftDialog;

/**
 * Passes the selected option index unchanged to AbnormalFragment.onPositionSelected, together with
 * the fragment captured at creation.
 */
final class AbnormalPositionListener implements AutoShiftDialog.OnOptionSelectedListener {

    private final AbnormalFragment fragment;

    private AbnormalPositionListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static AutoShiftDialog.OnOptionSelectedListener create(AbnormalFragment fragment) {
        return new AbnormalPositionListener(fragment);
    }

    @Override
    public void onOptionSelected(int i) {
        AbnormalFragment.onPositionSelected(this.fragment, i);
    }
}
