/*
 * Requests and checks SMS verification codes for an EmployeeInfoView, using bodies built by the
 * caller. getSmsCode sends a non-blank reply to showAddress and any failure to showCode, while
 * checkSmsCode sends a non-blank reply to showTitle and any failure to showPhone. Replies pass
 * through as raw text without handleResponse. start and stop forward to onSuccess and onFailure.
 */
package com.zalterix.cloud.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.view.common.EmployeeInfoView;

/**
 * 获取验证码、提交验证码
 */
public class VerifyCodePresenter implements Presenter {

	private EmployeeInfoView view;

	private JsonRequester requester;

	public VerifyCodePresenter(EmployeeInfoView view) {
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}

	@Override
	public void stop() {
		view.onFailure();
	}

	@Override
	public void start() {
		view.onSuccess();
	}

	public void getSmsCode(RequestBody body) {
		requester.sendRequest(body, new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LogUtil.info("onSuccess--" + s);
				if (StringUtils2.isBlank(s)) {
					view.showCode("获取验证码失败");
				}
				else
				{
					// Any non-blank reply counts as success here, including a reply that reports a
					// server-side error.
					view.showAddress(s);
				}
			}

			@Override
			public void onError(int code, String msg) {
				view.showCode(msg);
			}

			@Override
			public void onFinish() {
			}
		});
	}

	public void checkSmsCode(RequestBody body) {
		requester.sendRequest(body, new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				if (StringUtils2.isBlank(s)) {
					// A blank reply is shown as a wrong code, through the same view method that
					// request errors use.
					view.showPhone("验证码不正确");
				}
				else
				{
					view.showTitle(s);
				}
			}

			@Override
			public void onError(int code, String msg) {
				view.showPhone(msg);
			}

			@Override
			public void onFinish() {
			}
		});
	}
}
