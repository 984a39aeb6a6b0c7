/*
 * Loads one page of the current user's credit value flow and hands the raw reply text, unparsed,
 * to a ResultView together with the page number. Each page requests 15 entries, and the caller
 * picks the page index. start and stop do nothing.
 */
package com.zalterix.cloud.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.view.common.ResultView;

public class CreditFlowPresenter implements Presenter{

	private ResultView view;

	private JsonRequester requester;

	public CreditFlowPresenter(ResultView view) {
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}

	@Override
	public void start() {

	}

	/**
	 * page is final so the callbacks can tell the view which page a reply belongs to.
	 */
	public void loadPage(final int page) {
		final JSONObject params = RequestData.getInstance().getCommRequestData(
				"getCreditvalueFlow", UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		params.put("useruid", UserStore.getCurrentUser().getUseruid());
		params.put("pagesize", 15);
		params.put("pageindex", page);

		requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback<String>() {
			@Override
			public void onSuccess(String str) {
				if (StringUtils2.isBlank(str)) {
					view.showMessage("获取数据失败");
				}else {
					// The reply is not checked with handleResponse, so a server-side error reply
					// also arrives here as text.
					view.showResult(str,page);
				}
			}

			// A request error makes no view call here.
			@Override
			public void onError(int code, String msg) {

			}

			@Override
			public void onFinish() {
				// Runs from onFinish independently of onSuccess, passing the requested page.
				view.showTotal(page);
			}
		});
	}

	@Override
	public void stop() {

	}
}
