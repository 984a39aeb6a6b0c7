/*
 * Turns ScheduleRuleTabActivity.addOrRemoveTechnicalId into a stream Consumer that applies each
 * TechnicalBean passed in to the JSONArray held since create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.annimon.stream.function.Consumer;

final class ScheduleRuleTechnicalCallback implements Consumer {

    private final JSONArray array;

    private ScheduleRuleTechnicalCallback(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ScheduleRuleTechnicalCallback(array);
    }

    @Override
    public void accept(Object technicalBean) {
        // The raw Consumer takes Object; anything other than a SchedulingRuleBean.TechnicalBean
        // fails this cast with ClassCastException.
        ScheduleRuleTabActivity.addOrRemoveTechnicalId(array, (SchedulingRuleBean.TechnicalBean) technicalBean);
    }
}
