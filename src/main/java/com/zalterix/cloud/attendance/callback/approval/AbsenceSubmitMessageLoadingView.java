package com.zalterix.cloud.attendance.callback.approval;

public interface AbsenceSubmitMessageLoadingView {
    /**
     * Unnumbered names let one class share these implementations with ApprovalMessageView.
     */
    void showMessage(String message);
    void hideLoading();
}
