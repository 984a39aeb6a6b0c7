/*
 * View for punch statistics: receives results tagged with the selection type, a total count, and
 * coded messages.
 */
package com.zalterix.cloud.attendance.callback.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

import java.util.List;

public interface PunchStatisticsView {
    void showPunchStatisticsList(List<PunchStatisticsBean> result, int selectType);
    void showMessageWithCode(String message, int errorCode);
    void showStatisticsCount(int count);
}
