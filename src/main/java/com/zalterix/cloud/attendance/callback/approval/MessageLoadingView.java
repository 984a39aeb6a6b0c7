package com.zalterix.cloud.attendance.callback.approval;

public interface MessageLoadingView {
    /**
     * Methods end in 5, while MessageLoadingView5 itself uses unnumbered names.
     */
    void showMessage5(String message);
    void hideLoading5();
}
