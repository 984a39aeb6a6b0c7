/*
 * Reports success text or an error message, both as strings.
 */
package com.zalterix.cloud.misc.callback;

public interface ReadCallback {
    void onSuccess(String text);
    void onError(String errorMsg);
}
