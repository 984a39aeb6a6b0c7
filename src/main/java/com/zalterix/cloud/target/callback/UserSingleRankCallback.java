/*
 * Lets an implementer receive one UserSingleAllRankBean, or a message string paired with an int
 * code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.UserSingleAllRankBean;

public interface UserSingleRankCallback {

    void showUserSingleRank(UserSingleAllRankBean bean);

    void showUserSingleMessage(String message, int code);
}
