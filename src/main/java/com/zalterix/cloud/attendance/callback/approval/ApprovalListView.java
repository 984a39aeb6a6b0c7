/*
 * View for an approval list: receives the results tagged with the selection type, a count, and
 * coded messages.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ApprovalBean;

import java.util.List;

public interface ApprovalListView {
    void showApprovalList(List<ApprovalBean> result, int selectType);
    void showMessageWithCode(String message, int errorCode);
    void showApprovalCount(int count);
}
