/*
 * View for worker data detail: receives the bean, plain or coded messages, and a hide-loading
 * signal.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.WorkerDataDetailBean;

public interface WorkerDataDetailView {
    void showWorkerDataDetail(WorkerDataDetailBean workerDataDetailBean);
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideLoading();
}
