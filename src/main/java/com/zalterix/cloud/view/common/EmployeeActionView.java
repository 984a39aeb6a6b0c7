/*
 * Reports an employee action either as success text or as failure text.
 */
package com.zalterix.cloud.view.common;

public interface EmployeeActionView {
    void onSuccess(String msg);
    void onFailure(String msg);
}
