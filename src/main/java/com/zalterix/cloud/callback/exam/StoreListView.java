/*
 * Delivers a StoreBean list or an error with its code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public interface StoreListView {
    void showStores(List<StoreBean> list);

    void showError(String msg,int code);

}
