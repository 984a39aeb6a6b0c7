/*
 * Callback contract for a message plus a signal to hide the loading indicator.
 */
package com.zalterix.cloud.callback.home;

public interface LoadingView {
    void showMessage(String message);

    void hideLoading();
}
