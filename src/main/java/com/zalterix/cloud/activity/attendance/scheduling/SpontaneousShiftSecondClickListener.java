package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks go to onSecondClick rather than onNextClick, so swapping the two listeners swaps which
 * activity method runs.
 */
final class SpontaneousShiftSecondClickListener implements View.OnClickListener {

    private final SpontaneousShiftActivity activity;

    private SpontaneousShiftSecondClickListener(SpontaneousShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpontaneousShiftActivity activity) {
        return new SpontaneousShiftSecondClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSecondClick(v);
    }
}
