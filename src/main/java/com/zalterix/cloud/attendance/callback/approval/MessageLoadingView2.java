package com.zalterix.cloud.attendance.callback.approval;

/**
 * Identical to MessageLoadingView3, 4, 5 and 7; one implementer's methods satisfy all of them.
 */
public interface MessageLoadingView2 {
    void showMessage(String message);
    void hideLoading();
}
