package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Shared instance that maps a WorkitemsBean to its wuid.
 */
final class WorkitemUidKeyGetter implements q_2 {
    private final static WorkitemUidKeyGetter INSTANCE = new WorkitemUidKeyGetter();

    private WorkitemUidKeyGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
