/*
 * Minimal punch view: one message display and one hide-loading call.
 */
package com.zalterix.cloud.attendance.callback.punch;

public interface PunchMessageView {
    void showMessage(String message);
    void hideLoading();
}
