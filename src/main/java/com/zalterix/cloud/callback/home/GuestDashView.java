/*
 * Dashboard callbacks: today's data and the month's data arrive through separate methods, and
 * text-only messages are split into errors and warnings.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.MonthDashDataBean;
import com.zalterix.cloud.bean.home.TodayDashDataBean;

public interface GuestDashView {
    void showTodayData(TodayDashDataBean bean);

    void showMonthData(MonthDashDataBean bean);

    void showError(String message);

    void showWarning(String message);

}
