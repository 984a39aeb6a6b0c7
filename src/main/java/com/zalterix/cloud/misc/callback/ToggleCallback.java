/*
 * Returns a checkedErpCode string on success, or an error message.
 */
package com.zalterix.cloud.misc.callback;

public interface ToggleCallback {
    void onSuccess(String checkedErpCode);
    void onError(String errorMsg);
}
