package com.zalterix.cloud.attendance.callback.approval;

public interface KqApplyStatusMessageLoadingView {
    /**
     * Suffix 6 lets one class implement this next to the unnumbered message views.
     */
    void showMessage6(String message);
    void hideLoading6();
}
