/*
 * Bridges View.OnClickListener to ClerkShiftInfoActivity: create binds one activity, and every
 * click on a view this listener is set on goes to handleClick, passing the clicked view along
 * unchanged.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * View.OnClickListener implementation for ClerkShiftInfoActivity.
 */
final class ClerkShiftClickListener implements View.OnClickListener {

    private final ClerkShiftInfoActivity activity;

    private ClerkShiftClickListener(ClerkShiftInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClerkShiftInfoActivity activity) {
        return new ClerkShiftClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
