/*
 * Declares two callbacks: a no-argument refresh signal, and a message string through
 * showNotifyError.
 */
package com.zalterix.cloud.notify.callback;

public interface NotifyCallback {

    void onNotifyRefresh();

    void showNotifyError(String message);

}
