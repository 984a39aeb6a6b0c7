package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter;

/**
 * Forwards the checked int to the activity's static toggleWeek, which receives the activity as
 * an explicit argument.
 */
final class OrdinaryWeekIntListener implements PostChooseAdapter.OnPostCheckedListener {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekIntListener(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static PostChooseAdapter.OnPostCheckedListener create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekIntListener(activity);
    }

    @Override
    public void onPostChecked(int i) {
        OrdinaryWeekActivity.toggleWeek(this.activity, i);
    }
}
