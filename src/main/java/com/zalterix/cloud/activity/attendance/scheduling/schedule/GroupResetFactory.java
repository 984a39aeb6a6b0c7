/*
 * A stream Consumer that hands each item, together with the captured groups list, to
 * ScheduleOfAutoActivity.addWorkitem.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class GroupResetFactory implements com.annimon.stream.function.Consumer {

    /**
     * This is a raw List held by reference, so nothing checks its element type here.
     */
    private final List groups;

    private GroupResetFactory(List groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(List groups) {
        return new GroupResetFactory(groups);
    }

    @Override
    public void accept(Object item) {
        // Each item must be a WorkitemsBean; any other type throws ClassCastException before
        // addWorkitem runs.
        ScheduleOfAutoActivity.addWorkitem(groups, (WorkitemsBean) item);
    }
}
