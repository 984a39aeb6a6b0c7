package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

/**
 * Empty rule sets go to onRulesEmpty; errors with a code and errors without one have separate
 * methods.
 */
public interface SchedulingRuleCallback {
    void onSchedulingRules(List<SchedulingRuleBean> rules);
    void onRulesEmpty();
    void onScheduleRuleLoadError(String errorMsg, int code);
    void onScheduleRuleSaveError(String errorMsg);
}
