/*
 * Delivers class score statistics; showMessage puts the code before the message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;

public interface MatClassScoreView {
    void showMessage(int code,String msg);

    void showStatistics(ExamMatClassScoreStatisticsBean statistics);

}
