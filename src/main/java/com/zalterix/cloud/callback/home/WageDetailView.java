/*
 * Delivers a WageBean list or a notice that passes the code before the message.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

public interface WageDetailView {
    void showWages(List<WageBean> wages);

    void showNotice(int code, String message);

}
