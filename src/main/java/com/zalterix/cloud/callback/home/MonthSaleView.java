package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.CurrentMonthSaleDataBean;

/**
 * showMonthSaleError takes only a message, unlike the usual showError(String,int).
 */
public interface MonthSaleView {
    void showSaleData(CurrentMonthSaleDataBean bean);

    void showMonthSaleError(String message);

}
