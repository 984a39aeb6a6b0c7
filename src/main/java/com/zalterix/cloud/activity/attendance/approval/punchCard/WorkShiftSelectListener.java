package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

/**
 * Hands each received item, cast to WorkShiftTimeBean, to collectWorkShift along with the captured
 * list. An item of any other type throws ClassCastException.
 */
final class WorkShiftSelectListener implements com.a.a.a.h {
    private final List workShifts;

    private WorkShiftSelectListener(List workShifts) {
        this.workShifts = workShifts;
    }

    public static com.a.a.a.h create(List workShifts) {
        return new WorkShiftSelectListener(workShifts);
    }

    @Override
    public void a(Object item) {
        ChooseNotPunchDateActivity.collectWorkShift(workShifts, (WorkShiftTimeBean) item);
    }
}
