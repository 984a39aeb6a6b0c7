package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupListFilter implements ap {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    private final static GroupListFilter INSTANCE = new GroupListFilter();

    private GroupListFilter() {}

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return NSchedulingActivity.isGroupValid((GroupListBean) obj);
    }
}
