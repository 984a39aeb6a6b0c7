/*
 * Reports a save as a message string, through either onSaveSuccess or onSaveFailed.
 */
package com.zalterix.cloud.post.callback;

public interface PostSaveCallback {

    void onSaveSuccess(String message);

    void onSaveFailed(String message);
}
