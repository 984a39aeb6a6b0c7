package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Single shared instance that returns a WorkitemsBean's wuid.
 */
final class WorkitemKeyGetter implements q_2 {
    private final static WorkitemKeyGetter INSTANCE = new WorkitemKeyGetter();

    private WorkitemKeyGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
