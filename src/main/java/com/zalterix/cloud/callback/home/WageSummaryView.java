/*
 * Delivers WageBean entries with a double total, or a separately named notice that puts the code
 * first.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

public interface WageSummaryView {
    void showWageSummary(List<WageBean> wages, double total);

    void showWageSummaryNotice(int code, String message);

}
