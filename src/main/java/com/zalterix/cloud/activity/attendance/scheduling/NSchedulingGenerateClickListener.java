/*
 * Holds one NSchedulingActivity, fixed by create, and on each click calls the static
 * onGenerateViewClick with that activity and the clicked view, keeping no other state.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onGenerateViewClick to View.OnClickListener, with the activity bound at creation.
 */
final class NSchedulingGenerateClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingGenerateClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and each call builds
     * a new listener.
     */
    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new NSchedulingGenerateClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onGenerateViewClick(activity, v);
    }
}
