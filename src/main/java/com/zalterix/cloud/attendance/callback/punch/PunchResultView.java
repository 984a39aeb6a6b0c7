/*
 * Punch result view: plain or error messages, hide-loading, and completion.
 */
package com.zalterix.cloud.attendance.callback.punch;

public interface PunchResultView {
    void showMessage(String message);

    void showErrorMessage(String message);

    void hideLoading();

    void onComplete();
}
