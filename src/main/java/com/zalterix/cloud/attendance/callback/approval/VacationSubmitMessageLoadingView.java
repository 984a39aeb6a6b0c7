/*
 * Shows one message and hides loading; same members as the other message views.
 */
package com.zalterix.cloud.attendance.callback.approval;

public interface VacationSubmitMessageLoadingView {
    void showMessage(String message);
    void hideLoading();
}
