/*
 * Declares the same two methods as FunctionListView: a function list or a coded error.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.FunctionBean;

import java.util.List;

public interface FunctionView {
    void showFunctions(List<FunctionBean> functions);

    void showError(String msg,int code);

}
