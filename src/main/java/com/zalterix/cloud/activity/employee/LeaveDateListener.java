/*
 * Bridges the DateUtils date-select callback to EmployeeLeavelActivtiy; the private constructor
 * makes create the sole factory.
 */
package com.zalterix.cloud.activity.employee;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Passes the selected Date unchanged to EmployeeLeavelActivtiy.onLeaveTimeSelected for the activity
 * captured at creation.
 */
final class LeaveDateListener implements DateUtils.OnDateSelectListener {
    private final EmployeeLeavelActivtiy activity;

    private LeaveDateListener(EmployeeLeavelActivtiy activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance, typed as OnDateSelectListener.
     */
    public static DateUtils.OnDateSelectListener create(EmployeeLeavelActivtiy activity) {
        return new LeaveDateListener(activity);
    }

    @Override
    public void onDateSelected(Date date) {
        EmployeeLeavelActivtiy.onLeaveTimeSelected(activity, date);
    }
}
