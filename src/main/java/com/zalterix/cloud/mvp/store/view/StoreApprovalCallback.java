/*
 * Declares four approval callbacks: one StoreApprovalDetailBean, a no-argument close signal, a
 * message string, and a storeId paired with an int status.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.StoreApprovalDetailBean;

public interface StoreApprovalCallback {

    void showApprovalDetail(StoreApprovalDetailBean detailBean);

    void onApprovalClosed();

    void showApprovalMessage(String message);

    void showApprovalStatus(String storeId, int status);
}
