/*
 * Hands an implementer a StoreBean list, or a position index paired with a storeName through
 * showStoreStatus.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public interface StoreListCallback {

    void showStoreList(List<StoreBean> resultList);

    void showStoreStatus(int position, String storeName);
}
