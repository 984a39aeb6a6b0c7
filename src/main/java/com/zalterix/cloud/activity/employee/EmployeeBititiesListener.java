/*
 * Turns a ChoosePostAdapter post selection into a call to EmployeeBititiesActivtiy.toggleChecked,
 * passing the selected position and the activity bound at creation.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.adapter.employee.ChoosePostAdapter;

final class EmployeeBititiesListener implements ChoosePostAdapter.PostSelectListener {
    private final EmployeeBititiesActivtiy activity;

    private EmployeeBititiesListener(EmployeeBititiesActivtiy activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener, typed only as PostSelectListener.
     */
    public static ChoosePostAdapter.PostSelectListener create(EmployeeBititiesActivtiy activity) {
        return new EmployeeBititiesListener(activity);
    }

    @Override
    public void onPostSelected(int position) {
        EmployeeBititiesActivtiy.toggleChecked(activity, position);
    }
}
