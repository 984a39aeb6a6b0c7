package com.zalterix.cloud.frgment.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Stateless, so one shared instance serves every caller. The decision comes from
 * AssistSettingFragment.isAssistRule, and items must be SchedulingRuleBean or the cast throws.
 */
final class AssistRuleFilter implements ap {

    private static final AssistRuleFilter instance = new AssistRuleFilter();

    private AssistRuleFilter() {
    }

    public static ap getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object obj) {
        return AssistSettingFragment.isAssistRule((SchedulingRuleBean) obj);
    }
}
