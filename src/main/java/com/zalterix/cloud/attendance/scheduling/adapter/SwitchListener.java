/*
 * Switch listener that copies a SwitchButton's state onto a scheduling rule. A checked switch sets
 * isenable 1 and rule value "1"; an unchecked switch sets 0 and "0". The rule adapter attaches it
 * to rule uid 12 rows.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.SwitchButton;

final class SwitchListener implements SwitchButton.OnCheckedChangeListener  {
    private final SchedulingRuleBean rule;

    private SwitchListener(SchedulingRuleBean rule) {
        this.rule = rule;
    }

    public static SwitchButton.OnCheckedChangeListener create(SchedulingRuleBean rule) {
        return new SwitchListener(rule);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            rule.setIsenable(1);
            rule.setRulevalue("1");
        } else {
            rule.setIsenable(0);
            rule.setRulevalue("0");
        }
    }
}
