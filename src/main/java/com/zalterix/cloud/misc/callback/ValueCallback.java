/*
 * Returns a value string on success, or an error message.
 */
package com.zalterix.cloud.misc.callback;

public interface ValueCallback {
    void onSuccess(String value);
    void onError(String errorMsg);
}
