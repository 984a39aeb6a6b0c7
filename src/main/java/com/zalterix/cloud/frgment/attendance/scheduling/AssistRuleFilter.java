/*
 * Stateless shared predicate for annimon streams. It casts each element to SchedulingRuleBean and
 * keeps it when AssistSettingFragment.isAssistRule accepts it. Any element of another type throws
 * ClassCastException.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class AssistRuleFilter implements Predicate {

    private static final AssistRuleFilter instance = new AssistRuleFilter();

    private AssistRuleFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object bean) {
        return AssistSettingFragment.isAssistRule((SchedulingRuleBean) bean);
    }
}
