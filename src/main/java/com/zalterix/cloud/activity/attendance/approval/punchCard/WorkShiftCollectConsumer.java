/*
 * Stream consumer that casts each item to WorkShiftTimeBean and passes it, with the list captured
 * at creation, to ChooseNotPunchDateActivity.collectWorkShift.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

final class WorkShiftCollectConsumer implements com.annimon.stream.function.Consumer {
    private final List workShifts;

    private WorkShiftCollectConsumer(List workShifts) {
        this.workShifts = workShifts;
    }

    public static com.annimon.stream.function.Consumer create(List workShifts) {
        return new WorkShiftCollectConsumer(workShifts);
    }

    @Override
    public void accept(Object item) {
        // An item of any other type throws ClassCastException here, so the stream must carry only
        // WorkShiftTimeBean.
        ChooseNotPunchDateActivity.collectWorkShift(workShifts, (WorkShiftTimeBean) item);
    }
}
