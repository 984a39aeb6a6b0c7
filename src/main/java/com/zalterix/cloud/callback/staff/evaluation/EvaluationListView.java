/*
 * Delivers an EvaluationBean list or an error with its code.
 */
package com.zalterix.cloud.callback.staff.evaluation;

import com.zalterix.cloud.bean.employee.EvaluationBean;

import java.util.List;

public interface EvaluationListView {
    void showEvaluations(List<EvaluationBean> list);

    void showError(String msg,int code);

}
