/*
 * Reports punch errors as code plus message, or a plain punch message.
 */
package com.zalterix.cloud.attendance.callback.punch;

public interface PunchErrorView {
    void showErrorCode(int errorCode, String errorMessage);
    void showPunchMessage(String message);
}
