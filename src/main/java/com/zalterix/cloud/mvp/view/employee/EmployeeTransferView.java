package com.zalterix.cloud.mvp.view.employee;

import com.zalterix.cloud.callback.staff.EmployeeChangeView;

/**
 * 员工调动申请页：提交成功（hideLoading）或失败（showMessage）
 */
public interface EmployeeTransferView extends EmployeeChangeView {
}
