/*
 * Passes the UserMuliTgRankingBean list together with a long totalCount, a proportion string, an
 * int isTotal and an int code; the message string carries a code, and onUserListStatus takes only
 * an int status.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;

import java.util.List;

public interface UserMultiTgRankingListCallback {

    void showUserListItems(List<UserMuliTgRankingBean> resultList, long totalCount, String proportion, int isTotal, int code);

    void showUserListMessage(String message, int code);

    void onUserListStatus(int status);
}
