/*
 * Extends ActionCallback with two no-argument signals, refresh and close, and two message-string
 * methods, showDetailMessage and showDetailError.
 */
package com.zalterix.cloud.post.callback;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface PostDetailCallback extends ActionCallback {

    void onDetailRefresh();

    void showDetailMessage(String message);

    void showDetailError(String message);

    void onDetailClosed();
}
