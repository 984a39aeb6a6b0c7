/*
 * Callback contract for showing a message and hiding a loading indicator.
 */
package com.zalterix.cloud.callback.doubt;

public interface DoubtMessageView {

    void showMessage(String message);

    void hideLoading();
}
