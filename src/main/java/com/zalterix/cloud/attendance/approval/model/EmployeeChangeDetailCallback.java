/*
 * Receives the result of an employee change detail load: either the parsed bean, or a message with
 * a code.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.zalterix.cloud.bean.attendance.approval.EmployeeChangeDetailBean;

public interface EmployeeChangeDetailCallback {
    void showEmployeeChangeDetail(EmployeeChangeDetailBean bean);
    void showMessage(String msg,int code);
}
