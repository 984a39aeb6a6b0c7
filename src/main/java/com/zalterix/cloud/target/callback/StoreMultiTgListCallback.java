/*
 * Passes an int code with both the StoreMuliTgRankingBean list and the message string;
 * onListStatus takes only an int status.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;

import java.util.List;

public interface StoreMultiTgListCallback {

    void showListItems(List<StoreMuliTgRankingBean> resultList, int code);

    void showListMessage(String message, int code);

    void onListStatus(int status);
}
