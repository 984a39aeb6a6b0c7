/*
 * Stateless stream Predicate that casts each element to WorkitemsBean and returns
 * NSchedulingActivity.isWorkitemVisible for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemVisiblePredicate implements Predicate {
    private final static WorkitemVisiblePredicate INSTANCE = new WorkitemVisiblePredicate();

    private WorkitemVisiblePredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return NSchedulingActivity.isWorkitemVisible((WorkitemsBean) item);
    }
}
