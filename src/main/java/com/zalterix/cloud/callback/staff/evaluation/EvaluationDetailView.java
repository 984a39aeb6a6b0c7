/*
 * Delivers a page of evaluation detail entries with a total, a count on its own, or an error with
 * its code.
 */
package com.zalterix.cloud.callback.staff.evaluation;

import com.zalterix.cloud.bean.employee.EnvaluationDetailBean;

import java.util.List;

public interface EvaluationDetailView {
    void showDetails(List<EnvaluationDetailBean> list,int total);

    void showCount(int total);

    void showError(String msg,int code);

}
