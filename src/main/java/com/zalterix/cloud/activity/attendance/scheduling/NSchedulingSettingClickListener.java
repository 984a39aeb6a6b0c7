/*
 * Holds one NSchedulingActivity and passes it, with each clicked view, to the static
 * onSettingViewClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes settings clicks to onSettingViewClick along with the activity bound at creation.
 */
final class NSchedulingSettingClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingSettingClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new NSchedulingSettingClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The activity goes as an explicit argument because the target is a static method, not an
        // instance call.
        NSchedulingActivity.onSettingViewClick(activity, v);
    }
}
