package com.zalterix.cloud.mvp.view.employee;

import com.zalterix.cloud.callback.staff.StateView2;

/**
 * 员工调动申请页：提交成功（hideLoading）或失败（showMessage）
 */
public interface EmployeeTransferView extends StateView2 {
}
