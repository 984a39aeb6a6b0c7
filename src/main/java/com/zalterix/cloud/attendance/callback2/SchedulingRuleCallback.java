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
    void onCodeError2(String errorMsg, int code);
    void onError4(String errorMsg);
}
