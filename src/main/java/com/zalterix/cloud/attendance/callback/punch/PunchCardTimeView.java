/*
 * View that receives punch card time beans, or an error code with its message.
 */
package com.zalterix.cloud.attendance.callback.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;

import java.util.List;

public interface PunchCardTimeView {
    void showPunchCardTimeList(List<PunchCardTimeBean> result);
    void showErrorCode(int errorCode, String errorMessage);
}
