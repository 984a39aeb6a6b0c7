package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * A single shared instance suffices because it has no fields.
 */
final class WorkitemLockedPredicate implements ap {
    private final static WorkitemLockedPredicate INSTANCE = new WorkitemLockedPredicate();

    private WorkitemLockedPredicate() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isWorkitemLocked((WorkitemsBean) obj);
    }
}
