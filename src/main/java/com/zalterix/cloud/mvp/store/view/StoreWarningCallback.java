package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.attendance.callback.ActionCallback;

/**
 * showStoreWarning receives only a timeId string; errors pair the message with a status.
 */
public interface StoreWarningCallback extends ActionCallback {

    void showStoreWarning(String timeId);

    void onStoreStatus(int code);

    void showStoreError(String message, int status);
}
