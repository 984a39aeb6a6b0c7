package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemFilterFactory implements com.a.a.a.ap {

    /**
     * This class holds no state, so one shared instance serves every caller.
     */
    private static final WorkitemFilterFactory INSTANCE = new WorkitemFilterFactory();

    private WorkitemFilterFactory() {
    }

    public static com.a.a.a.ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        // Input must be a WorkitemsBean, or ClassCastException.
        return ScheduleOfAutoActivity.matchesWorkitem((WorkitemsBean) obj);
    }
}
