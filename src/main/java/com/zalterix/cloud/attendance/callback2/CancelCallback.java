/*
 * Signals completion with no argument, or failure as a message string.
 */
package com.zalterix.cloud.attendance.callback2;

public interface CancelCallback {
    void onFinish();
    void onError(String errorMsg);
}
