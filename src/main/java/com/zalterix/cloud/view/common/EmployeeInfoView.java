/*
 * Extends ActionCallback with text callbacks for an employee's title, phone, address and code.
 */
package com.zalterix.cloud.view.common;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface EmployeeInfoView extends ActionCallback {
    void showTitle(String message);

    void showPhone(String message);

    void showAddress(String message);

    void showCode(String message);

}
