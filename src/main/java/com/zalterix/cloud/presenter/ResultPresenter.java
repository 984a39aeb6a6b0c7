/*
 * Sends a caller-built request and passes the raw reply to a RefreshCallback. Non-blank replies go
 * to showMessage, while blank replies and request errors go to showErrorMessage. start and stop do
 * nothing.
 */
package com.zalterix.cloud.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.attendance.callback.RefreshCallback;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.StringUtils2;

public class ResultPresenter implements Presenter {

	private RefreshCallback view;

	private JsonRequester requester;

	public ResultPresenter(RefreshCallback view) {
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}

	public void loadData(RequestBody body) {
		requester.sendRequest(body, new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				if (StringUtils2.isBlank(s)) {
					view.showErrorMessage("数据加载失败");
				} else {
					// handleResponse is never applied, so a server-side error reply also arrives
					// here as plain text.
					view.showMessage(s);
				}
			}

			@Override
			public void onError(int code, String msg) {
				// The error code is dropped; only the message is shown.
				view.showErrorMessage(msg);
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}
}
