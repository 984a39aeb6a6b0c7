/*
 * View for a seconded detail: receives the bean, plain or coded messages, and a hide-loading
 * signal.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.SecondedDetailBean;

public interface SecondedDetailView {
    void showSecondedDetail(SecondedDetailBean secondedDetailBean);
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideLoading();
}
