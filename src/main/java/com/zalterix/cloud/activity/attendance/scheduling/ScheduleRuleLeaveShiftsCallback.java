/*
 * Wraps ScheduleRuleTabActivity.addOrRemoveLeaveShiftsId as a stream Consumer, so each
 * LeaveShiftsBean passed to accept is applied to the JSONArray bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.annimon.stream.function.Consumer;

final class ScheduleRuleLeaveShiftsCallback implements Consumer {

    private final JSONArray array;

    private ScheduleRuleLeaveShiftsCallback(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ScheduleRuleLeaveShiftsCallback(array);
    }

    @Override
    public void accept(Object leaveShiftsBean) {
        // The raw Consumer accepts Object, so an element that is not a LeaveShiftsBean makes this
        // cast throw ClassCastException.
        ScheduleRuleTabActivity.addOrRemoveLeaveShiftsId(array, (LeaveShiftsBean) leaveShiftsBean);
    }

}
