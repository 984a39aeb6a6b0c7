/*
 * Loads the current user's brand list for a BrandListView. loadBrands sends a getBrandList request
 * with the user's enCode, token and uid, checks the reply with CommonUtils.handleResponse and
 * parses its "items" into BrandBean objects. A non-empty list goes to showBrands. Blank replies,
 * rejected replies, empty lists and request errors all go to showBrandPage with a message and a
 * number.
 */
package com.zalterix.cloud.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.view.common.BrandListView;

import java.util.List;

public class BrandListPresenter {

	private Activity activity;

	private BrandListView view;

	private JsonRequester requester;

	public BrandListPresenter(Activity activity, BrandListView view) {
		this.activity = activity;
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}


	/**
	 * 加载品牌
	 */
	public void loadBrands() {
		// A null current user throws here, before anything is sent.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getBrandList",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("useruid", UserStore.getCurrentUser().getUseruid());
		requester.sendRequest(
				RequestData.getInstance().getRequestBody(params.toString()),
				new ApiCallback<String>() {
					@Override
					public void onSuccess(String s) {
						LogUtil.info("getBrandList  " + s);
						// A blank reply is reported without being parsed.
						if(StringUtils2.isBlank(s)){
							view.showBrandPage("获取数据失败", 5);
						}else {
							JSONObject result = JSON.parseObject(s);
							if(CommonUtils.handleResponse(result,activity)){
								List<BrandBean> beanList = JsonUtils.parseList(result.getString("items"),BrandBean.class);
								// An empty or null list passes 3, where the failure paths pass 5.
								if(beanList!=null && beanList.size()>0) {
									view.showBrands(beanList);
								}else {
									view.showBrandPage("暂无品牌", 3);
								}
							}else {
								view.showBrandPage(""+CommonUtils.getErrorMessage(result), 5);
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						// Concatenating with "" shows the text "null" when the error carries no
						// message.
						view.showBrandPage(""+msg, 5);
					}

					@Override
					public void onFinish() {

					}
				});
	}
}
