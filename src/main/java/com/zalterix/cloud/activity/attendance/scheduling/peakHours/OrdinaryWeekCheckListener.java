package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter;

/**
 * Forwards the checked int to the activity's static toggleWeek, which receives the activity as
 * an explicit argument.
 */
final class OrdinaryWeekCheckListener implements PostChooseAdapter.OnPostCheckedListener {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekCheckListener(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static PostChooseAdapter.OnPostCheckedListener create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekCheckListener(activity);
    }

    @Override
    public void onPostChecked(int position) {
        OrdinaryWeekActivity.toggleWeek(this.activity, position);
    }
}
