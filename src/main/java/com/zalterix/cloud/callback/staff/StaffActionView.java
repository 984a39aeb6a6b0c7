/*
 * Declares one text callback for each action outcome: approve, reject, submit, cancel, confirm and
 * retry.
 */
package com.zalterix.cloud.callback.staff;

public interface StaffActionView {
    void onApprove(String message);

    void onReject(String message);

    void onSubmit(String message);

    void onCancel(String message);

    void onConfirm(String message);

    void onRetry(String message);

}
