/*
 * Delivers a StoreThisMonthKqDataBean or a notice that passes the code before the message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.StoreThisMonthKqDataBean;

public interface StoreMonthKqView {
    void showData(StoreThisMonthKqDataBean bean);

    void showNotice(int code, String message);

}
