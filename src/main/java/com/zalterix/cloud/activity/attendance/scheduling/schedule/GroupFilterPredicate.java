/*
 * Stateless singleton predicate for annimon stream filters that casts each element to
 * GroupListBean and leaves the keep-or-drop decision to ScheduleActivity.onGroupFilter.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupFilterPredicate implements Predicate {
    private static final GroupFilterPredicate INSTANCE = new GroupFilterPredicate();

    private GroupFilterPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) {
        return ScheduleActivity.onGroupFilter((GroupListBean) object);
    }

}
