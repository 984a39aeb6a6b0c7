package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

/**
 * A successful save goes to onScheduleRuleSaved; load and save errors have separate methods.
 */
public interface SchedulingRuleCallback {
    void onSchedulingRules(List<SchedulingRuleBean> rules);
    void onScheduleRuleSaved();
    void onScheduleRuleLoadError(String errorMsg, int code);
    void onScheduleRuleSaveError(String errorMsg);
}
