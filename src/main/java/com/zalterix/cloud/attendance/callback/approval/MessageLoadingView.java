package com.zalterix.cloud.attendance.callback.approval;

public interface MessageLoadingView {
    /** Result of the user adjustment state update. */
    void showUserAdjustmentMessage(String message);
    void hideUserAdjustmentLoading();
}
