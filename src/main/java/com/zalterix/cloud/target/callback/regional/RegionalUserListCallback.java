/*
 * Passes the AreaUserMuliTgRankingBean list with an int code, and onStatus takes only a status;
 * showUserMessage puts its int status before the message, so argument order matters when
 * implementing.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;

import java.util.List;

public interface RegionalUserListCallback {

    void showUserItems(List<AreaUserMuliTgRankingBean> resultList, int code);

    void showUserMessage(int status, String message);

    void onStatus(int status);
}
