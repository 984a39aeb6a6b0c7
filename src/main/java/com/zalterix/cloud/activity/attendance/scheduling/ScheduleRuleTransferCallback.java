/*
 * Wraps ScheduleRuleTabActivity.addOrRemoveTransferId as a stream Consumer, applying each
 * TransferBean it accepts to the JSONArray bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.annimon.stream.function.Consumer;

final class ScheduleRuleTransferCallback implements Consumer {

    private final JSONArray array;

    private ScheduleRuleTransferCallback(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ScheduleRuleTransferCallback(array);
    }

    @Override
    public void accept(Object transferBean) {
        // Input must be a SchedulingRuleBean.TransferBean; any other element makes the cast throw
        // ClassCastException.
        ScheduleRuleTabActivity.addOrRemoveTransferId(array, (SchedulingRuleBean.TransferBean) transferBean);
    }

}
