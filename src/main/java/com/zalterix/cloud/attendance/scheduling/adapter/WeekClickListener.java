/*
 * Click handler for the week option of a scheduling rule: a click sets the rule's value to "2".
 * The rule adapter checks the month button only for the value "1".
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class WeekClickListener implements View.OnClickListener {
    private final SchedulingRuleBean rule;

    private WeekClickListener(SchedulingRuleBean rule) {
        this.rule = rule;
    }

    public static View.OnClickListener create(SchedulingRuleBean rule) {
        return new WeekClickListener(rule);
    }

    @Override
    public void onClick(View v) {
        rule.setRulevalue("2");
    }
}
