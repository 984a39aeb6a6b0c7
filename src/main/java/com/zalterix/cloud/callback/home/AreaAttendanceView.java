/*
 * Delivers an AreaStoreKqsBean or a text message; no error code is passed.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.AreaStoreKqsBean;

public interface AreaAttendanceView {
    void showDetail(AreaStoreKqsBean bean);

    void showAreaAttendanceMessage(String message);

}
