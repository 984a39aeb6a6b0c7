/*
 * Delivers today's sale bean or a text message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.TodaySaleBean;

public interface TodaySaleView {
    void showData(TodaySaleBean bean);

    void showMessage(String message);

}
