/*
 * Raw annimon-stream Consumer that feeds LeaveShiftsBean items into a JSONArray through
 * DateSchedulingActivtiy.addLeaveShift. The array is fixed at create time, so every item one
 * instance accepts goes to the same array; input that is not a LeaveShiftsBean throws
 * ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Handles LeaveShiftsBean items together with a JSONArray for DateSchedulingActivtiy.
 */
final class DateSchedulingLeaveConsumer implements com.annimon.stream.function.Consumer {

    private final DateSchedulingActivtiy activity;
    private final JSONArray array;

    private DateSchedulingLeaveConsumer(DateSchedulingActivtiy activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    public static com.annimon.stream.function.Consumer create(DateSchedulingActivtiy activity, JSONArray array) {
        return new DateSchedulingLeaveConsumer(activity, array);
    }

    @Override
    public void accept(Object leave) {
        activity.addLeaveShift(array, (LeaveShiftsBean) leave);
    }
}
