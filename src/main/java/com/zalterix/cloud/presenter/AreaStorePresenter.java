/*
 * Loads areas and stores for an AreaStoreView. Each public method builds a common request for one
 * server action from the current user's enCode and token, adds that action's own keys and sends it
 * through a JsonRequester. The reply string comes back on an ApiCallback, is checked with
 * CommonUtils.handleResponse, and its "items" text is parsed into AreaBean or StoreBean lists.
 * Each method reports success and failure through its own pair of view methods.
 * UserStore.getCurrentUser() has to return a user before any load is called, because every method
 * dereferences it while building the request.
 */
package com.zalterix.cloud.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.view.common.AreaStoreView;

import java.util.List;

public class AreaStorePresenter {

	private Activity activity;

	private AreaStoreView view;

	private JsonRequester requester;

	public AreaStorePresenter(Activity activity, AreaStoreView view) {
		this.activity = activity;
		this.view = view;
		this.requester = new JsonRequesterImpl();
	}
	
	
	/**
	 * 加载区域下面的子区域
	 */
	public void loadAreasByParent(long parentUid){
		// The current user is read twice for credentials, so a null current user throws here
		// before any request is sent.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getAreasByParent",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("parentuid", parentUid);
		requester.sendRequest(
				RequestData.getInstance().getRequestBody(params.toString()),
				new ApiCallback<String>() {
					@Override
					public void onSuccess(String s) {
						// A blank reply counts as a failure and is never parsed.
						if(StringUtils2.isBlank(s)){
							view.showAreaError("获取数据失败", 5);
						}else {
							JSONObject result = JSON.parseObject(s);
							// Items are parsed only when handleResponse accepts the result, and
							// the activity is handed to it along with the parsed reply; otherwise
							// the server's error message is shown.
							if(CommonUtils.handleResponse(result,activity)){
								// Unlike loadStoresByArea, loadStores and loadAreasByBrand, this
								// method hands the parsed list to the view even when it is empty
								// or null.
								List<AreaBean> beanList = JsonUtils.parseList(result.getString("items"),AreaBean.class);
								view.showAreas(beanList);
							}else {
								// Concatenating with "" turns a null error message into the text
								// "null", so the view always receives a string.
								view.showAreaError(""+CommonUtils.getErrorMessage(result), 5);
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						// The error code is ignored; only the message reaches the view.
						view.showAreaError(""+msg, 5);
					}

					// Nothing runs at finish, so any loading state in the view is not reset here.
					@Override
					public void onFinish() {

					}
				});
	}
	
	/**
	 * 加载子区域，并带回父区域uid
	 */
	public void loadAreasWithParent(final long parentUid){
		// Sends the same getAreasByParent request as loadAreasByParent. Because parentUid is
		// final, the callback can pass it to showAreasAt along with the child list.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getAreasByParent",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("parentuid", parentUid);
		requester.sendRequest(
				RequestData.getInstance().getRequestBody(params.toString()),
				new ApiCallback<String>() {
					@Override
					public void onSuccess(String s) {
						if(StringUtils2.isBlank(s)){
							// Every failure of this load is reported through showStoreError rather
							// than showAreaError.
							view.showStoreError("获取数据失败", 5);
						}else {
							JSONObject result = JSON.parseObject(s);
							if(CommonUtils.handleResponse(result,activity)){
								List<AreaBean> beanList = JsonUtils.parseList(result.getString("items"),AreaBean.class);
								view.showAreasAt(beanList,parentUid);
							}else {
								view.showStoreError(""+CommonUtils.getErrorMessage(result), 5);
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						view.showStoreError(""+msg, 5);
					}

					@Override
					public void onFinish() {

					}
				});
	}
	
	
	
	/**
	 * 加载区域下面的门店
	 */
	public void loadStoresByArea(long areaUid){
		// getStoresByArea request; the area is sent under the key areauid.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getStoresByArea",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("areauid", areaUid);
		requester.sendRequest(
				RequestData.getInstance().getRequestBody(params.toString()),
				new ApiCallback<String>() {
					@Override
					public void onSuccess(String s) {
						if(StringUtils2.isBlank(s)){
							view.showStoreCheckError("获取数据失败", 5);
						}else {
							JSONObject result = JSON.parseObject(s);
							if(CommonUtils.handleResponse(result,activity)){
								List<StoreBean> beanList = JsonUtils.parseList(result.getString("items"),StoreBean.class);
								// A null or empty list is reported as "no data" with 3 as the
								// second argument, where the failure paths pass 5.
								if(beanList!=null && beanList.size()>0) {
									view.showStores(beanList);
								}else {
									view.showStoreCheckError("暂无数据", 3);
								}
							}else {
								view.showStoreCheckError(""+CommonUtils.getErrorMessage(result), 5);
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						view.showStoreCheckError(""+msg, 5);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * 加载门店列表
	 */
	public void loadStores(String keyword) {
		// Lists the current user's stores, keyed by useruid, with an optional keyword filter.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getStores", UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		params.put("useruid", UserStore.getCurrentUser().getUseruid());
		// For a blank or null keyword the querystr key is left out, so the request carries no
		// filter.
		if(!StringUtils2.isBlank(keyword))
			params.put("querystr", keyword);
		// Asks for a single page of up to 999 stores (pageindex 1, pagesize 999); a store after
		// the 999th is not returned by this call.
		params.put("pageindex", 1);
		params.put("pagesize",999);
		requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// Logs the whole raw reply before it is checked.
				LogUtil.info("getStoreList--->" + s);
				if(StringUtils2.isBlank(s)){
					// All failures of this load go to showAreaCheckError.
					view.showAreaCheckError("加载失败", 5);
				}else {
					JSONObject result = JSON.parseObject(s);
					if(CommonUtils.handleResponse(result,activity)){
						List<StoreBean> beanList = JsonUtils.parseList(result.getString("items"),StoreBean.class);
						if(beanList!=null && beanList.size()>0) {
							view.showStoreList(beanList);
						}else {
							view.showAreaCheckError("暂无数据", 3);
						}
					}else {
						view.showAreaCheckError(""+CommonUtils.getErrorMessage(result), 5);
					}
				}
			}

			@Override
			public void onError(int code, String msg) {
				view.showAreaCheckError(""+msg, 5);
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 加载品牌下的区域
	 */
	public void loadAreasByBrand(long brandUid){
		// getAreasByBrand request carrying both the user's uid and the brand uid.
		final JSONObject params = RequestData.getInstance().getCommRequestData("getAreasByBrand",
				UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
		params.put("useruid", UserStore.getCurrentUser().getUseruid());
		params.put("branduid", brandUid);

		requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback<String>() {
			@Override
			public void onSuccess(String s) {
				LogUtil.info("getAreaByBrandList" + s);
				if(StringUtils2.isBlank(s)){
					// All failures of this load go to showLoadError.
					view.showLoadError("获取数据失败", 5);
				}else {

					JSONObject result = JSON.parseObject(s);
					if(CommonUtils.handleResponse(result,activity)){
						List<AreaBean> beanList = JsonUtils.parseList(result.getString("items"),AreaBean.class);
						// An empty or null list passes 3 instead of 5, as in the store loaders.
						if(beanList!=null && beanList.size()>0) {
							view.showAreaList(beanList);
						}else {
							view.showLoadError("暂无数据", 3);
						}
					}else {
						view.showLoadError(""+CommonUtils.getErrorMessage(result), 5);
					}
				}
			}

			@Override
			public void onError(int code, String msg) {
				view.showLoadError(""+msg, 5);
			}

			@Override
			public void onFinish() {

			}
		});
	}
}
