/*
 * Fetches the clerks of a store and submits a chosen set of them for an exam, reporting each
 * outcome to an ExamClerkView. Both calls build a request from RequestData's common fields plus
 * the current user's code and token from UserStore, add their own keys, and send it through the
 * JsonRequesterImpl made in the constructor. Replies arrive in an ApiCallback whose onSuccess
 * casts the response to String and passes it to onResult. onResult checks for a blank body, then
 * runs CommonUtils.handleResponse, before it touches the view.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamClerkView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * The activity is kept only to hand to CommonUtils.handleResponse while each reply is checked.
 */
public class ExamClerkApi {

	private JsonRequester requester;
	private ExamClerkView view;
	private Activity activity;

	public ExamClerkApi(Activity activity, ExamClerkView view) {
		super();
		this.activity = activity;
		this.view = view;
		requester = new JsonRequesterImpl();
	}

	public void getUsersByStore(long storeuid) {
		String api = "getUsersByStore";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		// storeuid is the only key this call adds to the common request data.
		object.put("storeuid", storeuid);
		requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
			@Override
			public void onSuccess(Object response) {
				onResult((String) response);
			}

			@Override
			public void onError(int code, String error) {
				view.showError("" + error, 5);
			}

			public void onResult(String response) {
				if (StringUtils2.isBlank(response)) {
					view.showError("获取数据失败", 5);
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					// When handleResponse returns false, the server message from getErrorMessage
					// is shown instead of the list.
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						List<ClerkBean> list = JsonUtils.parseList(jsonObject.getString("items"), ClerkBean.class);
						// A null parse result and an empty items array both end at the empty-data
						// message, which is passed with 3 rather than the 5 used for failures.
						if (list != null && list.size() > 0) {
							view.showClerks(list);
						} else {
							view.showError("暂无数据", 3);
						}
					} else {
						view.showError(CommonUtils.getErrorMessage(jsonObject), 5);
					}
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}

	public void submitClerks(long exampuid, JSONArray items) {
		String api = "submitSelectedUsersForExam";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		// The exampuid parameter is sent under the key examuid, and the selected users go in the
		// items array.
		object.put("examuid", exampuid);
		object.put("items", items);
		LogUtil.info("submitClerks---" + object.toString());
		requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
			@Override
			public void onSuccess(Object response) {
				onResult((String) response);
			}

			@Override
			public void onError(int code, String error) {
				view.showMessage(error);
			}

			public void onResult(String response) {
				if (StringUtils2.isBlank(response)) {
					view.showMessage("提交失败，请重试");
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						// A successful submit carries no data back, so hideLoading is the only
						// sign the view gets that it went through.
						view.hideLoading();
					} else {
						view.showMessage(CommonUtils.getErrorMessage(jsonObject));
					}
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}
}
