/*
 * Stream Consumer tied to a single JSONArray; every accepted element is cast to WorkitemsBean and
 * sent with that array to NSchedulingActivity.collectWorkitem.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemArrayCollector implements Consumer {
    private final JSONArray array;
    private WorkitemArrayCollector(JSONArray argArray) {
        this.array = argArray;
    }

    /**
     * Returns a fresh collector for the given array on every call.
     */
    public static Consumer create(JSONArray array) {
        return new WorkitemArrayCollector(array);
    }

    @Override
    public void accept(Object item) {
        NSchedulingActivity.collectWorkitem(array, (WorkitemsBean) item);
    }
}
