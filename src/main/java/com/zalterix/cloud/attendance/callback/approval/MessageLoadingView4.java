package com.zalterix.cloud.attendance.callback.approval;

/**
 * A separate type from MessageLoadingView3 despite identical members; references do not convert
 * between them.
 */
public interface MessageLoadingView4 {
    void showMessage(String message);
    void hideLoading();
}
