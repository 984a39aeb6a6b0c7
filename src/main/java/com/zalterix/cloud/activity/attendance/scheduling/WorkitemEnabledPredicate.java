/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemEnabled for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemEnabledPredicate implements Predicate {
    private final static WorkitemEnabledPredicate INSTANCE = new WorkitemEnabledPredicate();

    private WorkitemEnabledPredicate() {}

    /**
     * Every caller gets the same instance; it keeps no state between calls.
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemEnabled((WorkitemsBean) item);
    }
}
