/*
 * View that receives a list of employee beans, or a message paired with an error code.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.employee.EmployeeListBean;

import java.util.List;

public interface EmployeeListView {
    void showEmployeeList(List<EmployeeListBean> employeeList);
    void showMessageWithCode(String message, int errorCode);
}
