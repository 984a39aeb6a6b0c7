/*
 * Stream Consumer that holds one JSONArray and passes it, together with each element cast to
 * WorkitemsBean, to NSchedulingActivity.addWorkitemToArray.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemArrayAdder implements Consumer {
    private final JSONArray array;

    private WorkitemArrayAdder(JSONArray argArray) {
        this.array = argArray;
    }


    /**
     * Each call wraps the given array in a new adder; no copy of the array is made here.
     */
    public static Consumer create(JSONArray array) {
        return new WorkitemArrayAdder(array);
    }

    @Override
    public void accept(Object item) {
        NSchedulingActivity.addWorkitemToArray(array, (WorkitemsBean) item);
    }
}
