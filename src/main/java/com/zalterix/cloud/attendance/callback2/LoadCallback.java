/*
 * Signals completion with no argument, or failure reported as message text.
 */
package com.zalterix.cloud.attendance.callback2;

public interface LoadCallback {
    void onFinish();
    void onError(String errorMsg);
}
