package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.a.a.a.h;

final class ScheduleRuleTransferCallback implements h {

    private final JSONArray array;

    private ScheduleRuleTransferCallback(JSONArray array) {
        this.array = array;
    }

    public static h create(JSONArray array) {
        return new ScheduleRuleTransferCallback(array);
    }

    /**
     * The argument must be a SchedulingRuleBean.TransferBean, or the cast throws
     * ClassCastException. The array from create is handed on itself.
     */
    @Override
    public void a(Object transferBean) {
        ScheduleRuleTabActivity.addOrRemoveTransferId(array, (SchedulingRuleBean.TransferBean) transferBean);
    }

}
