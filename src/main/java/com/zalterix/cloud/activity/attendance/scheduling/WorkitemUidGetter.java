package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared instance that maps each WorkitemsBean to its wuid.
 */
final class WorkitemUidGetter implements q_2 {
    private final static WorkitemUidGetter INSTANCE = new WorkitemUidGetter();

    private WorkitemUidGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
