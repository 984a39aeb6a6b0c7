/*
 * View for one approval's detail: receives the bean, a status code paired with its approval id,
 * and messages.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ApprovalDetailBean;

public interface ApprovalDetailView {
    void showApprovalDetail(ApprovalDetailBean approvalDetailBean);
    void showStatusCode(int statusCode, int approvalId);
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
}
