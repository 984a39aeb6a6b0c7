/*
 * On each click, passes the activity bound at creation and the clicked view to the static
 * onPreviousViewClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onPreviousViewClick to View.OnClickListener, with the activity bound at creation.
 */
final class NSchedulingPreviousClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

        private NSchedulingPreviousClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    /**
     * Sole entry point, since the constructor is private; a null activity is stored without any
     * check.
     */
    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new NSchedulingPreviousClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onPreviousViewClick(activity, v);
    }
}
