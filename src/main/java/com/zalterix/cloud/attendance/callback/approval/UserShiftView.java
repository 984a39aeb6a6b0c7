/*
 * View for a user's shift: receives the shift bean, a shift count, plain, coded and error
 * messages, and hide-loading.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.UserShiftBean;

public interface UserShiftView {
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void showUserShift(UserShiftBean shiftBean);
    void showShiftCount(int count);
    void showErrorMessage(String message);
    void hideLoading();
}
