/*
 * Adapts ScheduleRuleTabActivity.addOrRemoveNorestDateId into a stream Consumer that applies each
 * NorestDateBean it receives to one JSONArray fixed at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.annimon.stream.function.Consumer;

final class ScheduleRuleNorestDateCallback implements Consumer {

    private final JSONArray array;

    private ScheduleRuleNorestDateCallback(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ScheduleRuleNorestDateCallback(array);
    }

    @Override
    public void accept(Object norestDateBean) {
        // Any element that is not a SchedulingRuleBean.NorestDateBean fails this cast with
        // ClassCastException.
        ScheduleRuleTabActivity.addOrRemoveNorestDateId(array, (SchedulingRuleBean.NorestDateBean) norestDateBean);
    }
}
