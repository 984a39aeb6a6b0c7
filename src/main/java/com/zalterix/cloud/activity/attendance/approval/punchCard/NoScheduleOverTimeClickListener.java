/*
 * Click handler that keeps only the activity and routes every click, with the clicked view, to the
 * static onPatchingStoreClick on NoScheduleOverTimeActivtiy. It holds no other state, so one
 * instance can serve several views.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

final class NoScheduleOverTimeClickListener implements View.OnClickListener {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeClickListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOverTimeActivtiy.onPatchingStoreClick(activity, view);
    }
}
