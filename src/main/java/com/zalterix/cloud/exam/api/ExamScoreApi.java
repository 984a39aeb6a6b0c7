/*
 * Requests the score detail of one user on one exam and shows it through an ExamScoreDetailView.
 * The user, exam and count are added to the common request data as useruid, examuid and count. The
 * reply must be non-blank and pass CommonUtils.handleResponse before it is mapped to an
 * ExamScoreDetailBean.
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

public class ExamScoreApi {

	private JsonRequester requester;
	private ExamScoreDetailView view;
	private Activity activity;

	public ExamScoreApi(Activity activity, ExamScoreDetailView view) {
		super();
		this.activity = activity;
		this.view = view;
		requester = new JsonRequesterImpl();
	}

	public void loadScoreDetail(long examUid, int count, final long userUid) {
		String api = "getExamScoreDetail";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		// The user here is the caller-supplied userUid, not the one in UserStore, so the score of
		// a different user can be requested.
		object.put("useruid", userUid);
		object.put("examuid", examUid);
		object.put("count", count);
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
				LogUtil.info("getExamResult---" + response);
				if (StringUtils2.isBlank(response)) {
					view.showError("获取数据失败", 5);
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						// The whole response string, not an items field, is mapped onto
						// ExamScoreDetailBean. The same string was first parsed as a JSONObject
						// only for the status check.
						ExamScoreDetailBean exam = JsonUtils.parseObject(response, ExamScoreDetailBean.class);
						if (exam != null) {
							view.showDetail(exam);
						} else {
							// A null bean gets the same message as a blank response.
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
