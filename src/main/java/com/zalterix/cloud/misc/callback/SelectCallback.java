/*
 * Returns a selected date as a string, or an error message.
 */
package com.zalterix.cloud.misc.callback;

public interface SelectCallback {
    void onSuccess(String selectedDate);
    void onError(String errorMsg);
}
