package com.zalterix.cloud.attendance.callback.approval;

/**
 * Callback through which LeaveRetrialPresenter reports the result of handing a leave to another auditor.
 */
public interface LeaveRetrialMessageLoadingView {
    void showMessage(String message);
    void hideLoading();
}
