package com.zalterix.cloud.attendance.callback.approval;

/**
 * Callback through which RecruitSubmitPresenter reports a recruitment request's result.
 */
public interface RecruitSubmitMessageLoadingView {
    void showMessage(String message);
    void hideLoading();
}
