/*
 * Click handler for the month option of a scheduling rule: a click sets the rule's value to "1".
 * Instances are made only through the static create factory.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class MonthClickListener implements View.OnClickListener {
    private final SchedulingRuleBean rule;

    private MonthClickListener(SchedulingRuleBean rule) {
        this.rule = rule;
    }

    public static View.OnClickListener create(SchedulingRuleBean rule) {
        return new MonthClickListener(rule);
    }

    @Override
    public void onClick(View v) {
        rule.setRulevalue("1");
    }
}
