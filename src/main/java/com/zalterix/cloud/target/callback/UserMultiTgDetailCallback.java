/*
 * Lets an implementer receive one UserMuliTgDetailBean, or a message string paired with an int
 * code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.UserMuliTgDetailBean;

public interface UserMultiTgDetailCallback {

    void showUserDetail(UserMuliTgDetailBean detailBean);

    void showUserDetailMessage(String message, int code);
}
