/*
 * Passes an int code with both the AreaStoreMuliTgRankingBean list and the message string;
 * onStoreListStatus takes only a bare int status.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;

import java.util.List;

public interface RegionalStoreMultiListCallback {

    void showStoreListItems(List<AreaStoreMuliTgRankingBean> resultList, int code);

    void showStoreListMessage(String message, int code);

    void onStoreListStatus(int status);
}
