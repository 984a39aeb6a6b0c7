/*
 * Delivers daily beans with a next page number, a signal carrying only a page number, and coded
 * errors.
 */
package com.zalterix.cloud.bill.callback;

import com.zalterix.cloud.bean.bill.DailyBean;

import java.util.List;

public interface DailyCallback {
    void onPage(int nextPage);
    void onError(String errorMsg, int errorCode);
    void onDailyList(List<DailyBean> dailyList, int nextPage);
}
