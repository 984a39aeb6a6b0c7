/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemActive for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemActivePredicate implements Predicate {
    private final static WorkitemActivePredicate INSTANCE = new WorkitemActivePredicate();

    private WorkitemActivePredicate() {}

    /**
     * One instance is shared by all callers, which works because it holds no state.
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemActive((WorkitemsBean) item);
    }
}
