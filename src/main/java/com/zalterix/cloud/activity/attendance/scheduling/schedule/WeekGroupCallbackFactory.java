/*
 * A stream Consumer that hands each item, with the captured groups list, to
 * ScheduleOfWeekActivity.addWorkitem.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class WeekGroupCallbackFactory implements com.annimon.stream.function.Consumer {

    /**
     * This is a raw List shared with the caller rather than copied, so addWorkitem works on the
     * caller's own list.
     */
    private final List groups;

    private WeekGroupCallbackFactory(List groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(List groups) {
        return new WeekGroupCallbackFactory(groups);
    }

    @Override
    public void accept(Object workitemsBean) {
        // Each item must be a WorkitemsBean; any other type throws ClassCastException.
        ScheduleOfWeekActivity.addWorkitem(groups, (WorkitemsBean) workitemsBean);
    }
}
