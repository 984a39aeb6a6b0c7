/*
 * Callback contract that hands a view a list of SignInfoBean, or an error message with its code.
 */
package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.training.SignInfoBean;

import java.util.List;

public interface SignInfoListView {

    void showSignInfos(List<SignInfoBean> beans);

    void showSignError(String message, int code);
}
