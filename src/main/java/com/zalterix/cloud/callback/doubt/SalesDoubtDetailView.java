/*
 * Callback contract that delivers a SalesTargetDoubtDetailBean or an error message with its code
 * to a view.
 */
package com.zalterix.cloud.callback.doubt;

import com.zalterix.cloud.bean.target.SalesTargetDoubtDetailBean;

/**
 * 销售目标疑问详情
 */
public interface SalesDoubtDetailView {

    void showSalesDoubtDetail(SalesTargetDoubtDetailBean bean);

    void showSalesDoubtError(String message, int code);
}
