/*
 * Submits order bills and return bills and loads franchisee details, reporting to a
 * BillDetailViewCallback. Each method builds a RequestData common request with the current user's
 * code and token, adds its own fields, and sends it through one JsonRequesterImpl. Every response
 * passes a blank check, fastjson parsing and CommonUtils.handleResponse before a view method is
 * chosen. The order submit hands back the whole parsed JSON through onJson, and the return submit
 * signals onFinish. The franchisee lookup parses a FranchiseeBean for onFranchisee. Failures of
 * the two submits go to onError, while the lookup reports them through onCodeError with code 5.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.FranchiseeBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.BillDetailViewCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import okhttp3.RequestBody;

/**
 * @desc Daily提交....
 */

public class DailyReturnPresenter {

    private Activity activity;
    private JsonRequester model;
    /**
     * One view receives the results of all three requests, so it must handle onJson, onFinish,
     * onFranchisee, onError and onCodeError.
     */
    private BillDetailViewCallback view;

    public DailyReturnPresenter(Activity activity, BillDetailViewCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * type is sent as addfavorite, and the items array is always sent. storeUid and obtUid are
     * sent only when they are not -1. For example, (-1, 7, 1, items) sends obtuid 7 and no
     * storeuid.
     */
    public void addOrderBill(int storeUid, int obtUid, int type, JSONArray items) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("addOrderBill", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("addfavorite", type);
        jsonObject.put("items", items);
        if (storeUid != -1)
            jsonObject.put("storeuid", storeUid);
        if (obtUid != -1)
            jsonObject.put("obtuid", obtUid);
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onError("" + error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("DailyAndReturnPresenter--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("提交失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The whole accepted response object goes to onJson, and this presenter reads
                    // no fields from it.
                    view.onJson(jsonObject);
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

    /**
     * Builds an addBackwareBill request with obtUid as outstoreroomid and buid as instoreroomid. A
     * buid of -1 leaves instoreroomid out, but outstoreroomid is always sent. rdate is formatted
     * as yyyy-MM-dd by DateUtils.formatNow, and businessid is fixed at 1.
     */
    public void submitBackwareBill(int buid, int obtUid, JSONArray items) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("addBackwareBill", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        if (buid != -1)
            jsonObject.put("instoreroomid", buid);
        jsonObject.put("outstoreroomid", obtUid);
        jsonObject.put("rdate", DateUtils.formatNow("yyyy-MM-dd"));
        jsonObject.put("businessid", 1);
        jsonObject.put("items", items);
        LogUtil.info("submitReturns---" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onError("" + error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("DailyAndReturnPresenter--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("提交失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // Success is signalled with no data. Any response fields are ignored once
                    // handleResponse accepts the response.
                    view.onFinish();
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

    /**
     * Only franuid is added to the common request here; no useruid is set. Transport errors, a
     * blank body, a rejected response and a null bean all reach onCodeError with code 5.
     */
    public void loadFranchiseeInfo(int franUid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getFranchiseeInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("franuid", franUid);
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onCodeError("" + error, 5);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("BillPayPresenter" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onCodeError("获取数据失败", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The bean is parsed from the whole response string rather than from an
                    // "items" field.
                    FranchiseeBean data = JsonUtils.parseObject(response, FranchiseeBean.class);
                    if (data != null) {
                        view.onFranchisee(data);
                    } else {
                        view.onCodeError("获取数据失败", 5);
                    }
                } else {
                    view.onCodeError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }
}
