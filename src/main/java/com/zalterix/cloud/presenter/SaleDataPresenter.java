/*
 * Sends a caller-built sales-data request, logs the reply and forwards it raw to a FullCallback.
 * Non-blank replies go to showMessage, while blank replies and request errors go to
 * showErrorMessage. start and stop forward to the view's onSuccess and onFailure.
 */
package com.zalterix.cloud.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.attendance.callback.FullCallback;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 销售数据
 */
public class SaleDataPresenter implements Presenter {

	private FullCallback view;

	private JsonRequester requester;

	public SaleDataPresenter(FullCallback view) {
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}

	public void loadSaleData(RequestBody body) {
		requester.sendRequest(body, new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// The log line joins the tag and the reply with no separator.
				LogUtil.info("getSaleData" + s);
				if (StringUtils2.isBlank(s)) {
					view.showErrorMessage("加载数据失败");
				} else {
					// The JSON is passed on unparsed and unchecked, so any reading of it happens
					// in the view.
					view.showMessage(s);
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
