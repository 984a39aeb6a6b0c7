package com.zalterix.cloud.callback.staff;

/**
 * View of EmployeeChangePresenter. Same methods as ProgressView; a class implementing both answers
 * each with one method.
 */
public interface EmployeeChangeView {
    void showMessage(String msg);
    void hideLoading();
}
