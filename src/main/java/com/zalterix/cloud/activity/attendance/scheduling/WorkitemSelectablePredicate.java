package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no fields, so a single shared instance serves all callers.
 */
final class WorkitemSelectablePredicate implements ap {
    private final static WorkitemSelectablePredicate INSTANCE = new WorkitemSelectablePredicate();

    private WorkitemSelectablePredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemSelectable((WorkitemsBean) obj);
    }
}
