/*
 * Extends ActionCallback with a no-argument refreshPostList, plus three message-string methods for
 * the error, warning and plain-message cases.
 */
package com.zalterix.cloud.post.callback;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface PostListCallback extends ActionCallback {

    void refreshPostList();

    void showListError(String message);

    void showListWarning(String message);

    void showListMessage(String message);
}
