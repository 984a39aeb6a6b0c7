package com.zalterix.cloud.attendance.callback.approval;

public interface MessageLoadingView5 {
    /**
     * Unnumbered names let one class share these implementations with ApprovalMessageView.
     */
    void showMessage(String message);
    void hideLoading();
}
