/*
 * Delivers daily WageBean entries or a separately named notice that puts the code first.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

public interface WageView {
    void showDayWages(List<WageBean> wages);

    void showDayWageNotice(int code, String message);

}
