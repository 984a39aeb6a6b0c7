package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state, so every caller shares this one instance.
 */
final class WorkitemRemovablePredicate implements ap {
    private final static WorkitemRemovablePredicate INSTANCE = new WorkitemRemovablePredicate();

    private WorkitemRemovablePredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemRemovable((WorkitemsBean) obj);
    }
}
