/*
 * Extends ActionCallback with success and failure callbacks that carry only text.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface HomeMessageView extends ActionCallback {
    void showSuccess(String message);

    void showFailure(String message);

}
