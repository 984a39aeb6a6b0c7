/*
 * Lets an implementer receive one AreaUserSingleTgRankingListBean, or a message string paired with
 * an int code.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaUserSingleTgRankingListBean;

public interface RegionalUserSingleCallback {

    void showUserSingleRanking(AreaUserSingleTgRankingListBean bean);

    void showRegionalUserSingleMessage(String message, int code);
}
