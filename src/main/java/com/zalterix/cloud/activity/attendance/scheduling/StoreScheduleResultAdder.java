/*
 * Stream Consumer bound to one JSONArray; each element is cast to StoreScheduleResultBean and
 * handed with that array to NSchedulingActivity.storeScheduleResult.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

final class StoreScheduleResultAdder implements Consumer {

    private final JSONArray array;
    private StoreScheduleResultAdder(JSONArray argArray) {
        this.array = argArray;
    }

    /**
     * Create one adder per target array; all elements consumed through it reach the same array.
     */
    public static Consumer create(JSONArray array) {
        return new StoreScheduleResultAdder(array);
    }

    @Override
    public void accept(Object schedule) {
        NSchedulingActivity.storeScheduleResult(array, (StoreScheduleResultBean) schedule);
    }
}
