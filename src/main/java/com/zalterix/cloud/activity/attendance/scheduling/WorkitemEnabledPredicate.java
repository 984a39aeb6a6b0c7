package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state, so one shared instance is reused.
 */
final class WorkitemEnabledPredicate implements ap {
    private final static WorkitemEnabledPredicate INSTANCE = new WorkitemEnabledPredicate();

    private WorkitemEnabledPredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemEnabled((WorkitemsBean) obj);
    }
}
