/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemSelectable for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemSelectablePredicate implements Predicate {
    private final static WorkitemSelectablePredicate INSTANCE = new WorkitemSelectablePredicate();

    private WorkitemSelectablePredicate() {}

    /**
     * getInstance always returns the one instance built when the class loads; it holds no state.
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemSelectable((WorkitemsBean) item);
    }
}
