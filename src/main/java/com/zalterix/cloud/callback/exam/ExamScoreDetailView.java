/*
 * Delivers one exam score detail bean or an error with its code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;

public interface ExamScoreDetailView {
    void showDetail(ExamScoreDetailBean detail);

    void showError(String msg,int code);

}
