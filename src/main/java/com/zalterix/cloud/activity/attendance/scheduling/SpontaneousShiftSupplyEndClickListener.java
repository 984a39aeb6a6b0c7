package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks go to onSupplyEndClick rather than onSupplyStartClick, so swapping the two listeners swaps which
 * activity method runs.
 */
final class SpontaneousShiftSupplyEndClickListener implements View.OnClickListener {

    private final SpontaneousShiftActivity activity;

    private SpontaneousShiftSupplyEndClickListener(SpontaneousShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpontaneousShiftActivity activity) {
        return new SpontaneousShiftSupplyEndClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSupplyEndClick(v);
    }
}
