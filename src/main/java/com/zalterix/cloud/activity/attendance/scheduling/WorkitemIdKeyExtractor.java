package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state. It yields the wuid of each WorkitemsBean.
 */
final class WorkitemIdKeyExtractor implements q_2 {
    private final static WorkitemIdKeyExtractor INSTANCE = new WorkitemIdKeyExtractor();
    private WorkitemIdKeyExtractor() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
