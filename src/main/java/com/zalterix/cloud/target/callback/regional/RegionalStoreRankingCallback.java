/*
 * Passes an int code with both the AreaStoreMuliTgRankingBean list and the message string;
 * onStoreRankingStatus takes only a bare int status.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;

import java.util.List;

public interface RegionalStoreRankingCallback {

    void showStoreRankingItems(List<AreaStoreMuliTgRankingBean> resultList, int code);

    void showStoreRankingMessage(String message, int code);

    void onStoreRankingStatus(int status);
}
