package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.attendance.callback.ActionCallback;

/**
 * showStoreWarning receives only a timeId string; the store list's raw reply comes with its page index.
 */
public interface StoreWarningCallback extends ActionCallback {

    void showStoreWarning(String timeId);

    void onStoreStatus(int code);

    void showStoreListResponse(String response, int pageIndex);
}
