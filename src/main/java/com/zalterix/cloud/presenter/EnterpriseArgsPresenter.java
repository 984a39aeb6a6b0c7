/*
 * Fetches enterprise parameters for one parameter group and stores them in the static field
 * AppConfig.enterpriseArgs. There is no view, so results are only visible through that field. The
 * reply's "arg" text is parsed into a Map when CommonUtils.handleResponse accepts it; a rejected
 * reply or a request error leaves the previous value in place.
 */
package com.zalterix.cloud.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.Map;

public class EnterpriseArgsPresenter {

	private Activity activity;
	private JsonRequester requester;

	public EnterpriseArgsPresenter(Activity activity) {
		this.activity = activity;
		requester = new JsonRequesterImpl();
	}


	/**
	 * 加载企业参数
	 * @param agroup 参数组
	 */
	public void loadEnterpriseArgs(int agroup) {
		// A null current user throws here, before anything is sent.
		JSONObject params = RequestData.getInstance().getCommRequestData("getEntArg",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("agroup", agroup);
		requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback<String>() {
			@Override
			public void onSuccess(String str) {
				LogUtil.info("getEnterpriseArgs-->"+str);
				JSONObject result = JSONObject.parseObject(str);
				if(CommonUtils.handleResponse(result,activity)) {
					// Each accepted reply replaces the whole map, so loading two groups one after
					// the other keeps only the second group's values.
					AppConfig.enterpriseArgs = JSONObject.parseObject(result.getString("arg"),Map.class);
				}
			}

			@Override
			public void onError(int code, String msg) {

			}

			@Override
			public void onFinish() {

			}
		});
	}
}
