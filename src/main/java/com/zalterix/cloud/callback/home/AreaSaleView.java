/*
 * Delivers an area sale detail bean or a text message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.AreaSaleDetailBean;

public interface AreaSaleView {
    void showDetail(AreaSaleDetailBean bean);

    void showAreaSaleMessage(String message);

}
