/*
 * Signals completion with no argument, or failure reported as message text.
 */
package com.zalterix.cloud.misc.callback;

public interface ItemCallback {
    void onFinish();
    void onError(String errorMsg);
}
