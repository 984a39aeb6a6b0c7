/*
 * Lets an implementer receive one AreaStoreSingleTgRankingListBean, or a message string paired
 * with an int code.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaStoreSingleTgRankingListBean;

public interface RegionalStoreSingleCallback {

    void showStoreSingleRank(AreaStoreSingleTgRankingListBean bean);

    void showStoreSingleMessage(String message, int code);
}
