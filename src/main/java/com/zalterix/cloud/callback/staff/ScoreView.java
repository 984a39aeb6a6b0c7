/*
 * Extends ActionCallback with a count, a result that carries a code, and a plain message.
 */
package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface ScoreView extends ActionCallback {
    void showCount(int total);
    void showResult(String msg,int code);
    void showMessage(String msg);
}
