package com.zalterix.cloud.attendance.callback.approval;

/**
 * Callback through which KqErrorSubmitPresenter reports an attendance-error application's result.
 */
public interface KqErrorSubmitMessageLoadingView {
    void showMessage(String message);
    void hideLoading();
}
