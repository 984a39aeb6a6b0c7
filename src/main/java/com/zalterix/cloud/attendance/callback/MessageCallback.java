/*
 * Message and error message display only, without success or failure outcomes.
 */
package com.zalterix.cloud.attendance.callback;

public interface MessageCallback {
    void showMessage(String message);
    void showErrorMessage(String message);
}
