/*
 * Stateless predicate, shared as one instance, that accepts no-rest date entries whose date type
 * is 2; NorestDateSummaryAdapter uses it to keep only such entries before joining their names.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class NorestDatePredicate implements com.annimon.stream.function.Predicate {

    private static final NorestDatePredicate INSTANCE = new NorestDatePredicate();

    private NorestDatePredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        SchedulingRuleBean.NorestDateBean bean = (SchedulingRuleBean.NorestDateBean) obj;
        return bean.getDatetype() == 2;
    }
}
