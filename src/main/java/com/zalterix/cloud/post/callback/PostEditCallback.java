/*
 * Declares two message-string callbacks, one named for edit results and one for delete results.
 */
package com.zalterix.cloud.post.callback;

public interface PostEditCallback {

    void showEditMessage(String message);

    void showDeleteMessage(String message);
}
