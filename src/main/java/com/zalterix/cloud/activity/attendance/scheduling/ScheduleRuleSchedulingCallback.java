/*
 * Wraps ScheduleRuleTabActivity.addOrRemoveSchedulingRuleScheduleId as a stream Consumer, so every
 * SchedulingRuleBean given to accept is applied to the JSONArray captured at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.annimon.stream.function.Consumer;

final class ScheduleRuleSchedulingCallback implements Consumer {

    private final JSONArray array;

    private ScheduleRuleSchedulingCallback(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ScheduleRuleSchedulingCallback(array);
    }

    @Override
    public void accept(Object schedulingRuleBean) {
        // The cast expects a SchedulingRuleBean itself, not one of its nested beans; other input
        // throws ClassCastException.
        ScheduleRuleTabActivity.addOrRemoveSchedulingRuleScheduleId(array, (SchedulingRuleBean) schedulingRuleBean);
    }
}
