package com.zalterix.cloud.mvp.view.login;

import com.zalterix.cloud.post.callback.PostSelectCallback;

/**
 * 设置密码界面：SetPasswordPresenter 的结果回调
 */
public interface SetPasswordView extends PostSelectCallback {
}
