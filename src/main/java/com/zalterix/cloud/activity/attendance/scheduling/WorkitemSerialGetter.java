package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state. It returns getWuid() of a WorkitemsBean.
 */
final class WorkitemSerialGetter implements q_2 {
    private final static WorkitemSerialGetter INSTANCE = new WorkitemSerialGetter();

    private WorkitemSerialGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
