/*
 * Callback contract for clerk results: a ClerkBean list, a plain message, a hide-loading signal,
 * or a coded error.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public interface ExamClerkView {
    void showClerks(List<ClerkBean> clerks);

    void showMessage(String msg);
    void hideLoading();
    void showError(String msg,int code);
}
