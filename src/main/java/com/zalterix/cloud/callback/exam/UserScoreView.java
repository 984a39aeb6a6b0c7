/*
 * Delivers users with scores plus a total, a count on its own, or a separately named coded error.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.UserListWithScoreBean;

import java.util.List;

public interface UserScoreView {
    void showUsers(List<UserListWithScoreBean> list,int total);

    void showCount(int total);
    void showUserScoreError(String msg,int code);
}
