/*
 * Signals completion with no payload, or failure as message text.
 */
package com.zalterix.cloud.attendance.callback2;

public interface ActionCallback {
    void onFinish();
    void onError(String errorMsg);
}
