/*
 * Reports a load either as a postName string through onPostLoaded or as a message through
 * onPostFailed.
 */
package com.zalterix.cloud.post.callback;

public interface PostLoadCallback {

    void onPostLoaded(String postName);

    void onPostFailed(String message);
}
