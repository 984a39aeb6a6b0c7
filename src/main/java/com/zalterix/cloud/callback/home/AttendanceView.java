/*
 * Delivers attendance statistics or a text message; no error code is passed.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

public interface AttendanceView {
    void showMessage(String msg);

    void showStatistics(AttendanceStatisticsBean bean);

}
