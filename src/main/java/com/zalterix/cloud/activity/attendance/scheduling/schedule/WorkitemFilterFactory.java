/*
 * A stateless Predicate that keeps a WorkitemsBean exactly when
 * ScheduleOfAutoActivity.matchesWorkitem returns true, through one shared instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemFilterFactory implements com.annimon.stream.function.Predicate {

    /**
     * The class has no instance state, so a single instance serves every caller.
     */
    private static final WorkitemFilterFactory INSTANCE = new WorkitemFilterFactory();

    private WorkitemFilterFactory() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object bean) {
        // A non-WorkitemsBean input throws ClassCastException.
        return ScheduleOfAutoActivity.matchesWorkitem((WorkitemsBean) bean);
    }
}
