package com.zalterix.cloud.attendance.callback.approval;

public interface MessageLoadingView {
    /**
     * Methods end in 5 so one class can implement this next to the unnumbered message views.
     */
    void showMessage5(String message);
    void hideLoading5();
}
