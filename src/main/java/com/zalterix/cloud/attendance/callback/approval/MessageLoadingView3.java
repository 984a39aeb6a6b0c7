package com.zalterix.cloud.attendance.callback.approval;

/**
 * Plain names mean an implementer of ApprovalMessageView satisfies these with the same methods.
 */
public interface MessageLoadingView3 {
    void showMessage(String message);
    void hideLoading();
}
