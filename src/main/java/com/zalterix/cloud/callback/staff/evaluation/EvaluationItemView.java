/*
 * Delivers evaluation items, a message, a coded error, or a signal to hide the loading indicator.
 */
package com.zalterix.cloud.callback.staff.evaluation;

import com.zalterix.cloud.bean.employee.EvalutionItemBean;

import java.util.List;

public interface EvaluationItemView {
    void showItems(List<EvalutionItemBean> list);

    void showMessage(String msg);
    void hideLoading();

    void showError(String msg,int code);

}
