package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;

public interface ShiftDetailView {
    void showShiftDetail(ShiftDetailBean shiftDetailBean);
    /**
     * Suffix 4 avoids clashing with the suffix-2 and unnumbered showMessage and hideLoading of
     * other views.
     */
    void showMessage4(String message);
    void showErrorCode(int errorCode, String errorMessage);
    void hideLoading4();
}
