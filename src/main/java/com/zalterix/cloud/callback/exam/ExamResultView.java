/*
 * Callback contract for an exam session: a question list, a long duration, a computed result, a
 * plain message, and two error paths, showError with a code and showFailure without one.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamQuestionsBean;

import java.util.List;

public interface ExamResultView {
    void showMessage(String msg);
    void showDuration(long duration);
    void showError(String msg,int code);
    void showQuestions(List<ExamQuestionsBean> list);
    void showFailure(String msg);
    void showCalcResult(ExamCalcResultBean result);
}
