/*
 * Ties a view click to NSchedulingActivity.onNextViewClick for the activity held since creation,
 * mirroring the generate-button listener in the same package.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onNextViewClick to View.OnClickListener, with the activity bound at creation.
 */
final class NSchedulingNextClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingNextClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    /**
     * Returns a fresh listener on each call.
     */
    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new NSchedulingNextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onNextViewClick(activity, v);
    }
}
