/*
 * Returns a status string on success, or an error message.
 */
package com.zalterix.cloud.misc.callback;

public interface StatusCallback {
    void onSuccess(String status);
    void onError(String errorMsg);
}
