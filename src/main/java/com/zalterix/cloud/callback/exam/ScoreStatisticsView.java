/*
 * Callback contract for score statistics: area and store figures arrive with a month value, class
 * figures with a class id and a store id, and both errors and notices carry a code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.ExamClassScoreStatisticsBean;

public interface ScoreStatisticsView {
    void showAreaStore(AreaStoreScoreStatisticsBean statistics,long month);

    void showClassStatistics(ExamClassScoreStatisticsBean statistics,long classId,long storeId);
    void showError(String msg,int code);
    void showNotice(String msg,int code);
}
