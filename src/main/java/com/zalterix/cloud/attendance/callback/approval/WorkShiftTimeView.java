package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

public interface WorkShiftTimeView {
    void showWorkShiftTimeList(List<WorkShiftTimeBean> workShiftTimeList);
    /**
     * Suffix 2 keeps this apart from the showErrorCode declared by other views.
     */
    void showErrorCode2(int errorCode, String errorMessage);
}
