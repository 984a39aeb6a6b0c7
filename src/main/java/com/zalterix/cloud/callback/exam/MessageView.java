/*
 * Reports an outcome either as a message or as failure text.
 */
package com.zalterix.cloud.callback.exam;

public interface MessageView {
    void showMessage(String msg);

    void showFailure(String msg);

}
