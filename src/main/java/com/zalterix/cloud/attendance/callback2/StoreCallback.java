/*
 * Receives a list of store beans, or an error as message text.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public interface StoreCallback {
    void onStores(List<StoreBean> stores);
    void onError(String errorMsg);
}
