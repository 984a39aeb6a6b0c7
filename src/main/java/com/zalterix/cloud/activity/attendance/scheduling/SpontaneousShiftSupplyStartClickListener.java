/*
 * Routes each click to onSupplyStartClick as an instance call on the activity given at creation,
 * rather than through a static handler that takes the activity as an argument.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks go to onSupplyStartClick, while SpontaneousShiftSupplyEndClickListener sends its clicks to
 * onSupplyEndClick instead.
 */
final class SpontaneousShiftSupplyStartClickListener implements View.OnClickListener {

    private final SpontaneousShiftActivity activity;

    private SpontaneousShiftSupplyStartClickListener(SpontaneousShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpontaneousShiftActivity activity) {
        return new SpontaneousShiftSupplyStartClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // A null activity passed to create is not caught there; it throws NullPointerException
        // here on the first click.
        activity.onSupplyStartClick(v);
    }
}
