/*
 * Stateless stream Predicate that casts each element to GroupListBean and returns
 * NSchedulingActivity.isGroupValid for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupListFilter implements Predicate {
    private final static GroupListFilter INSTANCE = new GroupListFilter();

    private GroupListFilter() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object group) {
        return NSchedulingActivity.isGroupValid((GroupListBean) group);
    }
}
