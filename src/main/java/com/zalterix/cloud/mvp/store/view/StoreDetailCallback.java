/*
 * Extends ActionCallback with three store-detail callbacks: one StoreDetailBean, a no-argument
 * refresh signal, and a message string.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.StoreDetailBean;
import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface StoreDetailCallback extends ActionCallback {

    void showStoreDetail(StoreDetailBean detailBean);

    void onStoreDetailRefresh();

    void showStoreDetailMessage(String message);
}
