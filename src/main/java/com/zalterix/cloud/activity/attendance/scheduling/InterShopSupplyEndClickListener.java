/*
 * Click adapter for InterShopShiftActivity: create binds one activity, and the listener keeps no
 * state beyond that reference, passing the clicked view straight through to the activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * View.OnClickListener implementation for InterShopShiftActivity.
 */
final class InterShopSupplyEndClickListener implements View.OnClickListener {

    private final InterShopShiftActivity activity;

    private InterShopSupplyEndClickListener(InterShopShiftActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(InterShopShiftActivity activity) {
        return new InterShopSupplyEndClickListener(activity);
    }

    /**
     * All clicks go to onSupplyEndClick.
     */
    @Override
    public void onClick(View view) {
        activity.onSupplyEndClick(view);
    }
}
