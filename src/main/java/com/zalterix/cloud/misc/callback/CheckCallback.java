/*
 * Receives a check result bean with a position, or an error with an integer code.
 */
package com.zalterix.cloud.misc.callback;

import com.zalterix.cloud.bean.check.CheckResultBean;

public interface CheckCallback {
    void onCheckResult(CheckResultBean checkResult, int position);
    void onError(String errorMsg, int errorCode);
}
