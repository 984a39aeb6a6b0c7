/*
 * Covers a tab index change and the loading and updating of a bill detail bean, with message-only
 * and message-plus-code error variants.
 */
package com.zalterix.cloud.bill.callback;

import com.zalterix.cloud.bean.bill.BillDetailBean;

public interface BillDetailCallback {
    void onTabSelected(int indexPosition);
    void onBillDetail(BillDetailBean billDetail);
    void onError(String errorMsg);
    void onCodeError(String errorMsg, int errorCode);
    void onBillDetailUpdated(BillDetailBean billDetail);
    void onUpdateError(String errorMsg, int errorCode);
}
