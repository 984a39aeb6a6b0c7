package com.zalterix.cloud.attendance.callback2;

/**
 * onFinish carries nothing, and onError carries only a message.
 */
public interface SaveCallback {
    void onFinish();
    void onError2(String errorMsg);
}
