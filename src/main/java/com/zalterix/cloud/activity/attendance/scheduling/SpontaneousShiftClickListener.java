package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks go to onNextClick, while SpontaneousShiftSecondClickListener sends its clicks to
 * onSecondClick instead.
 */
final class SpontaneousShiftClickListener implements View.OnClickListener {

    private final SpontaneousShiftActivity activity;

    private SpontaneousShiftClickListener(SpontaneousShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpontaneousShiftActivity activity) {
        return new SpontaneousShiftClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick(v);
    }
}
