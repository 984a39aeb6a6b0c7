/*
 * Receives a list of user rest-day beans, or an error message with an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;

import java.util.List;

public interface UserRestDayCallback {
    void onUserRestDays(List<UserRestDayBean> userRestDays);
    void onError(String errorMsg, int errorCode);
}
