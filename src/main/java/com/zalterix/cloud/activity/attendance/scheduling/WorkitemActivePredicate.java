package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared instance. It holds nothing between calls.
 */
final class WorkitemActivePredicate implements ap {
    private final static WorkitemActivePredicate INSTANCE = new WorkitemActivePredicate();

    private WorkitemActivePredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemActive((WorkitemsBean) obj);
    }
}
