/*
 * Minimal message view: one message display and one hide-loading call.
 */
package com.zalterix.cloud.attendance.callback.bookmark;

public interface BookmarkMessageView {
    void showMessage(String message);

    void hideLoading();
}
