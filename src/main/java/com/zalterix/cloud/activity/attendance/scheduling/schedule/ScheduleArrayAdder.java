/*
 * A stream Consumer that passes each WorkitemsBean, together with the captured JSON array, to
 * ScheduleOfAutoActivity.addToArray.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class ScheduleArrayAdder implements com.annimon.stream.function.Consumer {

    /**
     * This is the caller's array itself, not a copy, so whatever addToArray does to it is visible
     * to the caller once the stream finishes.
     */
    private final JSONArray array;

    private ScheduleArrayAdder(JSONArray array) {
        this.array = array;
    }

    public static com.annimon.stream.function.Consumer create(JSONArray array) {
        return new ScheduleArrayAdder(array);
    }

    @Override
    public void accept(Object bean) {
        // A non-WorkitemsBean element throws ClassCastException.
        ScheduleOfAutoActivity.addToArray(array, (WorkitemsBean) bean);
    }
}
