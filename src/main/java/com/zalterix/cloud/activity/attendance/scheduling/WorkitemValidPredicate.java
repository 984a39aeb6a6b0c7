package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state, so a single instance serves every filter.
 */
final class WorkitemValidPredicate implements ap {
    private final static WorkitemValidPredicate INSTANCE = new WorkitemValidPredicate();

    private WorkitemValidPredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemValid((WorkitemsBean) obj);
    }
}
