/*
 * Fetches the result of a material check for the logged-in user and shows it through the same
 * ExamScoreDetailView used for exam scores. The request adds the current user's uid from UserStore
 * and the material uid to the common request data. A non-blank reply that passes
 * CommonUtils.handleResponse is mapped whole onto an ExamScoreDetailBean.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamScoreDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class MaterialCheckApi {

	private JsonRequester requester;
	private ExamScoreDetailView view;
	/**
	 * The activity is only passed to CommonUtils.handleResponse.
	 */
	private Activity activity;

	public MaterialCheckApi(Activity activity, ExamScoreDetailView view) {
		super();
		this.activity = activity;
		this.view = view;
		requester = new JsonRequesterImpl();
	}

	public void loadDetail(long matUid) {
		String api = "getMaterialCheckResult";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		// The user always comes from UserStore, so this call cannot look up another user's result.
		object.put("useruid", UserStore.getCurrentUser().getUseruid());
		object.put("matuid", matUid);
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
				LogUtil.info("getDataExamWrong---" + response);
				if (StringUtils2.isBlank(response)) {
					view.showError("获取数据失败", 5);
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						// As with the score detail call, the bean is built from the full response
						// string rather than an items field. Both endpoints therefore need the
						// same top-level shape for the view to render them.
						ExamScoreDetailBean exam = JsonUtils.parseObject(response, ExamScoreDetailBean.class);
						if (exam != null) {
							view.showDetail(exam);
						} else {
							view.showError("获取数据失败", 5);
						}

					} else {
						view.showError("" + CommonUtils.getErrorMessage(jsonObject), 5);
					}
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}

}
