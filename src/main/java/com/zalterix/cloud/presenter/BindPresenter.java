/*
 * Sends an account-binding request and reports the outcome to a ListActionCallback. When the reply
 * is non-blank and CommonUtils.handleResponse accepts it, the account string is passed back to
 * showMessage. Blank or rejected replies show a fixed retry message, and request errors show their
 * own message. start and stop only forward to the view's onSuccess and onFailure.
 */
package com.zalterix.cloud.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.ListActionCallback;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 绑定账号
 */
public class BindPresenter implements Presenter {

	private ListActionCallback view;

	private JsonRequester requester;

	public BindPresenter(ListActionCallback view) {
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}


	/**
	 * The caller builds the body itself. account is used only to echo back on success, and
	 * activity is only handed to handleResponse.
	 */
	public void bindAccount(RequestBody body, final String account, final Activity activity) {
		requester.sendRequest(body, new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LogUtil.error("onSuccess----" + s);
				if (!StringUtils2.isBlank(s)) {
					JSONObject result = JSON.parseObject(s);
					if(CommonUtils.handleResponse(result,activity)){
						view.showMessage(account);
					}else {
						// A rejected reply shows the same fixed text as a blank one; the server's
						// error message is not used.
						view.showErrorMessage("绑定失败，请重试");
					}
				} else {
					view.showErrorMessage("绑定失败，请重试");
				}
			}

			@Override
			public void onError(int code, String msg) {
				view.showErrorMessage(msg);
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@Override
	public void start() {
		view.onSuccess();
	}

	@Override
	public void stop() {
		view.onFailure();
	}
}
