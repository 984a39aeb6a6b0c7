package com.zalterix.cloud.view.common;

/**
 * Signatures match EmployeeChangeView, GroupView and LoadingView, so one class implementing
 * several shares both methods.
 */
public interface ProgressView {
    void showMessage(String msg);
    void hideLoading();
}
