package com.zalterix.cloud.attendance.callback.approval;

public interface MessageLoadingView7 {
    /**
     * Same members as PunchMessageView and BookmarkMessageView, which sit in other packages.
     */
    void showMessage(String message);
    void hideLoading();
}
