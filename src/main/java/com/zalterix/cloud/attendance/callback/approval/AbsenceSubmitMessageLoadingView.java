package com.zalterix.cloud.attendance.callback.approval;

public interface AbsenceSubmitMessageLoadingView {
    /**
     * Names shared with ApprovalMessageView let one class share these implementations.
     */
    void showMessage(String message);
    void hideLoading();
}
