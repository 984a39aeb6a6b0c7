/*
 * ActionCallback plus message and error message display, separate from ListActionCallback.
 */
package com.zalterix.cloud.attendance.callback;

public interface RefreshCallback extends ActionCallback {
    void showMessage(String message);
    void showErrorMessage(String message);
}
