/*
 * Delivers a page of exam list entries with a separate total, a count on its own, or an error with
 * its code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.ExamListBean;

import java.util.List;

public interface ExamListView {
    void showExams(List<ExamListBean> list,int total);

    void showCount(int total);

    void showError(String msg,int code);

}
