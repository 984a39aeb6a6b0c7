/*
 * Loads one page of exams for the current user and hands it to an ExamListView together with the
 * page number it asked for. The request carries the user's uid, the page index and a fixed page
 * size. The reply must be non-blank and pass CommonUtils.handleResponse before its items are
 * parsed into ExamListBean objects.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class ExamListApi {

	private JsonRequester requester;
	private ExamListView view;
	private Activity activity;

	public ExamListApi(Activity activity, ExamListView view) {
		super();
		this.activity = activity;
		this.view = view;
		requester = new JsonRequesterImpl();
	}

	public void loadExams(final int pageIndex) {
		String api = "getExamList";
		JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		object.put("useruid", UserStore.getCurrentUser().getUseruid());
		object.put("pageindex", pageIndex);
		// The page size is fixed at 15, so the caller chooses only which page to load.
		object.put("pagesize", 15);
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
				LogUtil.info("getExamList--" + response);
				if (StringUtils2.isBlank(response)) {
					view.showError("获取数据失败", 5);
				} else {
					JSONObject jsonObject = JSON.parseObject(response);
					if (CommonUtils.handleResponse(jsonObject, activity)) {
						List<ExamListBean> list = JsonUtils.parseList(jsonObject.getString("items"),
								ExamListBean.class);
						// Only a null parse result counts as no data. An empty items array still
						// reaches showExams, so the view gets the page index even when that page
						// is empty.
						if (list != null) {
							view.showExams(list, pageIndex);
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
				// showCount receives the requested pageIndex, which is declared final so this
				// callback can read it.
				view.showCount(pageIndex);
			}
		});
	}
}
