/*
 * Delivers a SalesRevenceBean list or an error with its code.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.SalesRevenceBean;

import java.util.List;

public interface SalesRevenueView {
    void showRevenues(List<SalesRevenceBean> list);

    void showError(String msg,int code);

}
