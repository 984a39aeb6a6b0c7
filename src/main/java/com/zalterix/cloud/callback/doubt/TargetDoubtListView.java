/*
 * Callback contract that hands a view a list of TargetDoubtListBean, or an error message with its
 * code.
 */
package com.zalterix.cloud.callback.doubt;

import com.zalterix.cloud.bean.target.TargetDoubtListBean;

import java.util.List;

public interface TargetDoubtListView {

    void showTargetDoubtList(List<TargetDoubtListBean> bean);

    void showListError(String message,int code);
}
