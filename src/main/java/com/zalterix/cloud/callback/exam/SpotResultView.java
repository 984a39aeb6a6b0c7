/*
 * Delivers a list of spot exam results or an error with its code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.SpotExamResultBean;

import java.util.List;

public interface SpotResultView {
    void showResults(List<SpotExamResultBean> list);
    void showError(String msg,int code);
}
