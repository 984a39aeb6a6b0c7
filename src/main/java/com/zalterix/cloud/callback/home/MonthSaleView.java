package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.CurrentMonthSaleDataBean;

/**
 * showError5 takes only a message, unlike the usual showError(String,int).
 */
public interface MonthSaleView {
    void showSaleData(CurrentMonthSaleDataBean bean);

    void showError5(String message);

}
