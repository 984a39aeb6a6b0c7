package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state and has one shared instance. It maps a WorkitemsBean to its wuid, and other types
 * fail the cast.
 */
final class WorkitemIdExtractorY implements q_2 {
    private static final WorkitemIdExtractorY INSTANCE = new WorkitemIdExtractorY();

    private WorkitemIdExtractorY() {
    }

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((WorkitemsBean) object).getWuid();
    }
}
