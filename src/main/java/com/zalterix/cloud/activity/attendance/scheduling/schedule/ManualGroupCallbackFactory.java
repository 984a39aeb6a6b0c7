/*
 * A stream Consumer that passes each item, along with the captured groups list, to
 * ScheduleOfManualActivity.addWorkitem.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class ManualGroupCallbackFactory implements com.annimon.stream.function.Consumer {

    /**
     * The caller's own raw list, not a copy, so whatever addWorkitem does to it is seen by the
     * caller.
     */
    private final List groups;

    private ManualGroupCallbackFactory(List groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(List groups) {
        return new ManualGroupCallbackFactory(groups);
    }

    @Override
    public void accept(Object bean) {
        // A non-WorkitemsBean item throws ClassCastException.
        ScheduleOfManualActivity.addWorkitem(groups, (WorkitemsBean) bean);
    }
}
