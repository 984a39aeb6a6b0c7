/*
 * Reports an operation either as success text or as failure text.
 */
package com.zalterix.cloud.callback.staff;

public interface OperationView {
    void showSuccess(String message);

    void showFailure(String message);

}
