package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class GroupFilterPredicate implements ap {
    private static final GroupFilterPredicate INSTANCE = new GroupFilterPredicate();

    private GroupFilterPredicate() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object object) {
        return ScheduleActivity.access$4200((GroupListBean) object);
    }

}
