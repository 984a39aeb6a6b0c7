/*
 * View that receives work shift time beans, or an error code and message through its own error
 * method.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

public interface WorkShiftTimeView {
    void showWorkShiftTimeList(List<WorkShiftTimeBean> workShiftTimeList);
    void showWorkShiftTimeError(int errorCode, String errorMessage);
}
