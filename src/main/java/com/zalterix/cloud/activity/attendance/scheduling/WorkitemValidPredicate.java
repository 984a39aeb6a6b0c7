/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemValid for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemValidPredicate implements Predicate {
    private final static WorkitemValidPredicate INSTANCE = new WorkitemValidPredicate();

    private WorkitemValidPredicate() {}

    /**
     * Every caller receives the same instance, which holds no state between calls.
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemValid((WorkitemsBean) item);
    }
}
