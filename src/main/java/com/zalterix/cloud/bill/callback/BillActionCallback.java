/*
 * Signals completion with no argument, or failure reported as message text.
 */
package com.zalterix.cloud.bill.callback;

public interface BillActionCallback {
    void onFinish();
    void onError(String errorMsg);
}
