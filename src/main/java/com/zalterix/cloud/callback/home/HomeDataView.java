/*
 * Delivers a HomeDataHbBean list or an error with its code.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

public interface HomeDataView {
    void showData(List<HomeDataHbBean> list);

    void showError(String msg,int code);

}
