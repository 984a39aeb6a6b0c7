/*
 * View that receives a list of store beans, or an error code with message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public interface StoreListView {
    void showStoreList(List<StoreBean> storeBeanList);
    void showErrorCode(int errorCode, String errorMessage);
}
