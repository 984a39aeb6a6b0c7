/*
 * Declares two callbacks: a message string, and an int status through onStatusChanged.
 */
package com.zalterix.cloud.target.callback;

public interface TgStatusCallback {

    void showMessage(String message);

    void onStatusChanged(int status);
}
