package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Forwards leave-time clicks to the static handler. Each create call binds a new listener to one
 * activity.
 */
final class LeaveClickListener implements View.OnClickListener {
    private final EmployeeLeavelActivtiy activity;

    private LeaveClickListener(EmployeeLeavelActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EmployeeLeavelActivtiy activity) {
        return new LeaveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        EmployeeLeavelActivtiy.onLeaveTimeClick(activity, view);
    }
}
