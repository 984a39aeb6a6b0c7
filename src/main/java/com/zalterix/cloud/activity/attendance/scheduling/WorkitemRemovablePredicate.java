/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns what
 * NSchedulingActivity.isWorkitemRemovable reports for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemRemovablePredicate implements Predicate {
    private final static WorkitemRemovablePredicate INSTANCE = new WorkitemRemovablePredicate();

    private WorkitemRemovablePredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemRemovable((WorkitemsBean) item);
    }
}
