package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.UserListWithScoreBean;

import java.util.List;

/**
 * showError3 has its own name, so it never collides with other showError methods.
 */
public interface UserScoreView {
    void showUsers(List<UserListWithScoreBean> list,int total);

    void showCount(int total);
    void showError3(String msg,int code);
}
