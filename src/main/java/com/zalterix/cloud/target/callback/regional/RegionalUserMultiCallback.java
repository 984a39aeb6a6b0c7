/*
 * Passes an int code with both the AreaUserMuliTgRankingBean list and the message string;
 * onUserStatus takes only a bare int status.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;

import java.util.List;

public interface RegionalUserMultiCallback {

    void showUserRankingItems(List<AreaUserMuliTgRankingBean> resultList, int code);

    void showUserRankingMessage(String message, int code);

    void onUserStatus(int status);
}
