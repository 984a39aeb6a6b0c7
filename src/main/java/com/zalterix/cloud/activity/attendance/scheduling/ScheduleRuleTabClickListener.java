/*
 * Sends View clicks to ScheduleRuleTabActivity.onTabClick, keeping the activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ScheduleRuleTabClickListener implements View.OnClickListener {

    private final ScheduleRuleTabActivity activity;

    private ScheduleRuleTabClickListener(ScheduleRuleTabActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleRuleTabActivity activity) {
        return new ScheduleRuleTabClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is forwarded unchanged; this listener does not branch on it.
        activity.onTabClick(v);
    }
}
