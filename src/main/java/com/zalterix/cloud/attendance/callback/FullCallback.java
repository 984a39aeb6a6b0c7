/*
 * Adds normal and error message display to ActionCallback's success and failure outcomes.
 */
package com.zalterix.cloud.attendance.callback;

public interface FullCallback extends ActionCallback {
    void showMessage(String message);
    void showErrorMessage(String message);

    @Override
    void onSuccess();

    @Override
    void onFailure();
}
