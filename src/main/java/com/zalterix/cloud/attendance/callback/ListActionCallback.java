/*
 * ActionCallback plus message and error message display, as its own type.
 */
package com.zalterix.cloud.attendance.callback;

public interface ListActionCallback extends ActionCallback {
    void showMessage(String message);
    void showErrorMessage(String message);
}
