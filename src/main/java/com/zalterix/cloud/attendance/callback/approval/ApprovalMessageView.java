package com.zalterix.cloud.attendance.callback.approval;

/**
 * Same members as MessageLoadingView2, 3, 4, 5 and 7, but a distinct type that is not
 * interchangeable with them.
 */
public interface ApprovalMessageView {
    void showMessage(String message);
    void hideLoading();
}
