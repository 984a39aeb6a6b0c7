/*
 * Signals that loading completed with no payload, or failure with a message.
 */
package com.zalterix.cloud.attendance.callback2;

public interface FieldCallback {
    void onLoaded();
    void onFail(String errorMsg);
}
