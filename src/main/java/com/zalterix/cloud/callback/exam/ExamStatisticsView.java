/*
 * Callback contract for exam statistics: a statistics list with three double summaries (used time,
 * average time, pass rate), a score list with a total, a count, a message, or a coded error.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.ExamScoreBean;
import com.zalterix.cloud.bean.examination.MyExamStatisticsBean;

import java.util.List;

public interface ExamStatisticsView {
    void showStatistics(List<MyExamStatisticsBean> list,double usedTime,double avgTime,double passRate);

    void showMessage(String msg);
    void showCount(int total);
    void showError(String msg,int code);
    void showScores(List<ExamScoreBean> list,int total);
}
