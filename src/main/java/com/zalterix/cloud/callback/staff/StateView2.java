package com.zalterix.cloud.callback.staff;

/**
 * Same methods as ProgressView; a class implementing both answers each with one method.
 */
public interface StateView2 {
    void showMessage(String msg);
    void hideLoading();
}
