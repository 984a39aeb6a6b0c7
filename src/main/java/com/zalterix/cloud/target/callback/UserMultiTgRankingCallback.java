/*
 * Passes the UserMuliTgRankingBean list together with a long totalCount, a proportion string and
 * an int code; the message string also carries a code, and onUserRankingStatus takes only an int
 * status.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;

import java.util.List;

public interface UserMultiTgRankingCallback {

    void showUserRankingList(List<UserMuliTgRankingBean> resultList, long totalCount, String proportion, int code);

    void showUserRankingMessage(String message, int code);

    void onUserRankingStatus(int status);
}
