/*
 * Reports a selected index, or errors with or without an integer code.
 */
package com.zalterix.cloud.bill.callback;

public interface BillSelectCallback {
    void onIndex(int indexPosition);
    void onCodeError(String errorMsg, int errorCode);
    void onError(String errorMsg);
}
