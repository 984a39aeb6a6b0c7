/*
 * Delivers an EmployeeBilitiesBean list or an error with its code.
 */
package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;

import java.util.List;

public interface AbilityListView {
    void showAbilities(List<EmployeeBilitiesBean> list);
    void showError(String msg,int code);

}
