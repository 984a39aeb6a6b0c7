package com.zalterix.cloud.attendance.callback.approval;

public interface KqApplyStatusMessageLoadingView {
    /** Result of the attendance application status update. */
    void showKqApplyStatusMessage(String message);
    void hideKqApplyStatusLoading();
}
