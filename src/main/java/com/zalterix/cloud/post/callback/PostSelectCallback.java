/*
 * Extends ActionCallback with onPostSelected, which takes a postName, and onPostCleared, which
 * takes a message string.
 */
package com.zalterix.cloud.post.callback;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface PostSelectCallback extends ActionCallback {

    void onPostSelected(String postName);

    void onPostCleared(String message);
}
