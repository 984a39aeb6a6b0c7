/*
 * Callback contract that delivers a list of WageBean with an amount, or an error code and message.
 */
package com.zalterix.cloud.callback.wage;

import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

public interface WageListView {

    void showWages(List<WageBean> beans, double amount);

    void showWageError(int code , String message);

}
