/*
 * Declares four position callbacks: a PostBean list, one MulPostionInfoBean, a postionId string
 * paired with an int code, and a plain message string.
 */
package com.zalterix.cloud.post.callback;

import com.zalterix.cloud.bean.user.MulPostionInfoBean;
import com.zalterix.cloud.bean.user.PostBean;

import java.util.List;

public interface UserPostCallback {

    void showPostList(List<PostBean> postList);

    void showPositionInfo(MulPostionInfoBean infoBean);

    void showPositionStatus(String postionId, int code);

    void showPositionMessage(String message);
}
