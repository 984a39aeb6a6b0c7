/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemLocked for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemLockedPredicate implements Predicate {
    private final static WorkitemLockedPredicate INSTANCE = new WorkitemLockedPredicate();

    private WorkitemLockedPredicate() {}

    /**
     * The shared instance can be reused freely because the class has no fields besides it.
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemLocked((WorkitemsBean) item);
    }
}
