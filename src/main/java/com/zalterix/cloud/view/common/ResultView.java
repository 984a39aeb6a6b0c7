/*
 * Callback contract for a result with an int position, a message, and a total.
 */
package com.zalterix.cloud.view.common;

public interface ResultView {
    void showResult(String msg,int pos);
    void showMessage(String msg);
    void showTotal(int total);
}
