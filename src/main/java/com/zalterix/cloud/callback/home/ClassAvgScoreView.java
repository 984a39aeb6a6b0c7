/*
 * Delivers AvgScoreBean entries for each class together with a double total, or a text message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.examination.ExamClassScoreStatisticsBean;

import java.util.List;

public interface ClassAvgScoreView {
    void showAverages(List<ExamClassScoreStatisticsBean.AvgScoreBean> averages,double total);

    void showMessage(String message);

}
