/*
 * View for a shift detail: receives the bean and errors as code plus message, with a dedicated
 * hide-loading call paired with showShiftDetailMessage.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;

public interface ShiftDetailView {
    void showShiftDetail(ShiftDetailBean shiftDetailBean);
    /** Result of the shift switch state update. */
    void showShiftDetailMessage(String message);
    void showErrorCode(int errorCode, String errorMessage);
    void hideShiftDetailLoading();
}
