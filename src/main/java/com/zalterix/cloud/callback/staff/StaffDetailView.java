/*
 * Extends ActionCallback with text callbacks for title, phone and department, plus onComplete,
 * which takes no arguments.
 */
package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface StaffDetailView extends ActionCallback {
    void showTitle(String message);

    void showPhone(String message);

    void showDepartment(String message);

    void onComplete();

}
