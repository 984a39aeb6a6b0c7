/*
 * Lets an implementer receive one StoreSingleAllTgRankingListBean, or a message string paired with
 * an int code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.StoreSingleAllTgRankingListBean;

public interface StoreSingleTgRankingCallback {

    void showSingleRanking(StoreSingleAllTgRankingListBean bean);

    void showSingleMessage(String message, int code);
}
