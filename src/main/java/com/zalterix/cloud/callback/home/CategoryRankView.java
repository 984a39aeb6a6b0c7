/*
 * Delivers a category ranking list or an error with its code.
 */
package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.CategoriesRankBean;

import java.util.List;

public interface CategoryRankView {
    void showRanks(List<CategoriesRankBean> list);

    void showError(String msg,int code);

}
