/*
 * Delivers a sales ranking list or an error with its code.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.SaleRankBean;

import java.util.List;

public interface SaleRankView {
    void showRanks(List<SaleRankBean> list);

    void showError(String msg,int code);

}
