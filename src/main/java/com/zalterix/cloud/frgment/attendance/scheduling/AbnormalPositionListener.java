/*
 * Adapts the option callback of AutoShiftDialog to AbnormalFragment. Unlike the click listeners in
 * this package, it calls an instance method on the fragment rather than a static one.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.zalterix.cloud.dialog.AutoShiftDialog;

/**
 * Passes the selected option index unchanged to the captured fragment's onShiftTypeSelected.
 */
final class AbnormalPositionListener implements AutoShiftDialog.OptionSelectListener {

    private final AbnormalFragment fragment;

    private AbnormalPositionListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static AutoShiftDialog.OptionSelectListener create(AbnormalFragment fragment) {
        return new AbnormalPositionListener(fragment);
    }

    @Override
    public void onOptionSelected(int which) {
        this.fragment.onShiftTypeSelected(which);
    }
}
