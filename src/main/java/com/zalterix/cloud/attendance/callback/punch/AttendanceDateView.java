/*
 * View that receives a list of attendance date beans, or a message paired with an error code.
 */
package com.zalterix.cloud.attendance.callback.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendaceDateBean;

import java.util.List;

public interface AttendanceDateView {
    void showAttendanceDateList(List<AttendaceDateBean> attendaceDateList);
    void showMessageWithCode(String message, int errorCode);
}
