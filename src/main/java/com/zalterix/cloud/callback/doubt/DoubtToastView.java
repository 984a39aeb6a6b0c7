/*
 * Callback contract for showing a short text message and dismissing it.
 */
package com.zalterix.cloud.callback.doubt;

public interface DoubtToastView {

    void showToast(String msg);

    void dismissToast();
}
