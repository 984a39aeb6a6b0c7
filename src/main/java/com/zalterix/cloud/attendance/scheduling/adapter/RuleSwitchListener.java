/*
 * Switch listener that keeps a scheduling rule's enabled flag and rule value matched to a
 * SwitchButton. A checked switch writes 1 and "1"; an unchecked switch writes 0 and "0".
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.SwitchButton;

final class RuleSwitchListener implements SwitchButton.OnCheckedChangeListener  {

    private final SchedulingRuleBean rule;

    private RuleSwitchListener(SchedulingRuleBean rule) {
        this.rule = rule;
    }

    public static SwitchButton.OnCheckedChangeListener create(SchedulingRuleBean rule) {
        return new RuleSwitchListener(rule);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            // Both fields are written together, so the enabled flag and the value always agree
            // after a toggle.
            if (isChecked) {
                rule.setIsenable(1);
                rule.setRulevalue("1");
            } else {
                rule.setIsenable(0);
                rule.setRulevalue("0");
            }
    }
}
