/*
 * Connects PostChooseAdapter check events to SpecialWeekActivity's static checkWeek, binding the
 * activity once at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter;

/**
 * Forwards each checked position from PostChooseAdapter, unchanged, to checkWeek on the held
 * activity.
 */
final class SpecialWeekCheckListener implements PostChooseAdapter.OnPostCheckedListener {
    private final SpecialWeekActivity activity;

    private SpecialWeekCheckListener(SpecialWeekActivity activity) {
        this.activity = activity;
    }

    public static PostChooseAdapter.OnPostCheckedListener create(SpecialWeekActivity activity) {
        return new SpecialWeekCheckListener(activity);
    }

    @Override
    public void onPostChecked(int position) {
        // No bounds or duplicate check is made here, so checking the same position again reaches
        // checkWeek each time.
        SpecialWeekActivity.checkWeek(activity, position);
    }
}
