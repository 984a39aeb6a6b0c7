package com.zalterix.cloud.attendance.callback.approval;

/**
 * Same members as the per-presenter *MessageLoadingView interfaces, but a distinct type that is
 * not interchangeable with them.
 */
public interface ApprovalMessageView {
    void showMessage(String message);
    void hideLoading();
}
