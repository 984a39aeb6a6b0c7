package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state, so one instance is reused everywhere.
 */
final class WorkitemVisiblePredicate implements ap {
    private final static WorkitemVisiblePredicate INSTANCE = new WorkitemVisiblePredicate();

    private WorkitemVisiblePredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemVisible((WorkitemsBean) obj);
    }
}
