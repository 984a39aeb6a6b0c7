/*
 * A stream Consumer that forwards each item, with the captured groups list, to
 * ScheduleOfMonthActivity.addWorkitem.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class MonthGroupCallbackFactory implements com.annimon.stream.function.Consumer {

    /**
     * This is a raw List shared by reference with the caller. Its element type is not checked
     * here.
     */
    private final List groups;

    private MonthGroupCallbackFactory(List groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(List groups) {
        return new MonthGroupCallbackFactory(groups);
    }

    @Override
    public void accept(Object bean) {
        // Any item that is not a WorkitemsBean throws ClassCastException at this cast.
        ScheduleOfMonthActivity.addWorkitem(groups, (WorkitemsBean) bean);
    }
}
