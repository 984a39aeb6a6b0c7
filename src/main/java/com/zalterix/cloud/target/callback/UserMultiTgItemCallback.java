/*
 * Lets an implementer receive one UserMuliTgRankingBean, or a message string paired with an int
 * code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;

public interface UserMultiTgItemCallback {

    void showUserRankingItem(UserMuliTgRankingBean bean);

    void showUserItemMessage(String message, int code);
}
