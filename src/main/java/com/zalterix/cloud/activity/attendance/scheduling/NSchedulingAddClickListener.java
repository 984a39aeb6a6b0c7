package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onAddClick to View.OnClickListener, with the activity bound at creation.
 */
final class NSchedulingAddClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingAddClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    /**
     * Every call builds a new listener.
     */
    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new NSchedulingAddClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onAddClick(activity, v);
    }
}
