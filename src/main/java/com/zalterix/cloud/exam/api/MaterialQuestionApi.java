/*
 * Loads the questions of a material check and submits the user's answers, reporting to an
 * ExamResultView. loadQuestions sends the material uid and renders the parsed items list.
 * submitAnswers sends the material uid, the current user's uid and the answers array, and on
 * success passes that same material uid to showDuration. Both replies are checked for a blank body
 * and through CommonUtils.handleResponse first, and both calls share the one JsonRequesterImpl
 * made in the constructor.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamQuestionsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamResultView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class MaterialQuestionApi {

	private JsonRequester requester;
	private Activity activity;
	private ExamResultView view;

	public MaterialQuestionApi(Activity activity, ExamResultView view) {
		super();
		this.activity = activity;
		this.view = view;
		requester = new JsonRequesterImpl();
	}

	public void loadQuestions(long matUid) {
		String api = "getMaterialQuestions";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		// The question request carries only the material uid, not a user uid.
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
				LogUtil.info("getDataExamPapers  " + response);
				if (StringUtils2.isBlank(response)) {
					view.showError("获取数据失败", 5);
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						List<ExamQuestionsBean> list = JsonUtils.parseList(jsonObject.getString("items"),
								ExamQuestionsBean.class);
						// Null and empty lists both end at the empty-data message with 3, while
						// transport, blank and server failures use 5.
						if (list != null && list.size() > 0) {

							view.showQuestions(list);
						} else {
							view.showError("暂无数据", 3);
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

	/**
	 * questions is sent unchanged under items, and nothing here checks the format of its elements.
	 */
	public void submitAnswers(long matUid, JSONArray questions) {
		String api = "submitMaterialCheckResult";

		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		object.put("matuid", matUid);
		object.put("useruid", UserStore.getCurrentUser().getUseruid());
		object.put("items", questions);

		requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
			@Override
			public void onSuccess(Object response) {
				onResult((String) response);
			}

			@Override
			public void onError(int code, String error) {
				// Submit failures go to showFailure rather than showError, so the view reports
				// them apart from load errors.
				view.showFailure(error);
			}

			public void onResult(String response) {
				LogUtil.info("getDataExamPapers  " + response);
				if (StringUtils2.isBlank(response)) {
					view.showFailure("提交失败,请重试");
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						// matUid is read from the enclosing method's parameter, which Java allows
						// because the parameter is never reassigned. The view gets back the uid it
						// submitted.
						view.showDuration(matUid);
					} else {
						view.showFailure(CommonUtils.getErrorMessage(jsonObject));
					}
				}
			}

			@Override
			public void onFinish() {
			}
		});
	}
}
