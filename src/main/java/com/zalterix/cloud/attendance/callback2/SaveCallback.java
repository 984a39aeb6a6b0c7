package com.zalterix.cloud.attendance.callback2;

/**
 * onFinish carries nothing, and onSaveError carries only a message.
 */
public interface SaveCallback {
    void onFinish();
    void onSaveError(String errorMsg);
}
