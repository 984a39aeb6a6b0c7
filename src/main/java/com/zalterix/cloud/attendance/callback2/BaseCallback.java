/*
 * Signals a start with no payload, or failure as message text.
 */
package com.zalterix.cloud.attendance.callback2;

public interface BaseCallback {
    void onStart();
    void onError(String errorMsg);

}
