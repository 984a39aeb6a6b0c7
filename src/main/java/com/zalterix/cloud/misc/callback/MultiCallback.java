/*
 * Reports a checkedErpCode on success, or notice, warning and error texts.
 */
package com.zalterix.cloud.misc.callback;

public interface MultiCallback {
    void onSuccess(String checkedErpCode);
    void onNotice(String text);
    void onWarning(String text);
    void onError(String errorMsg);
}
