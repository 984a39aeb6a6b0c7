/*
 * Declares two message-string callbacks with the same signature, which differ only by name.
 */
package com.zalterix.cloud.notify.callback;

public interface NotifyMarkCallback {

    void showMarkMessage(String message);

    void showMarkError(String message);
}
