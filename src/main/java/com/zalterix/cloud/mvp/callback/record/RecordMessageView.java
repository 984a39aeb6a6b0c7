/*
 * Callback contract for hiding a loading indicator and showing a message.
 */
package com.zalterix.cloud.mvp.callback.record;

public interface RecordMessageView {

    void hideLoading();

    void showMessage(String message);
}
