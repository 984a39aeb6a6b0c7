/*
 * Loads one stored-value approval record and submits an approve or reject decision for it. Both
 * calls go through a JsonRequester created in the constructor. Each request starts from the common
 * request data stamped with the current user's code and token and is sent asynchronously. An
 * anonymous ApiCallback's parseResponse turns a blank body, a rejected CommonUtils.handleResponse
 * check or an unparseable bean into a message for the StoreApprovalCallback view. The activity is
 * kept only as the context passed to handleResponse.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreApprovalDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreApprovalCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 储值审核Presenter
 */

public class StoreApprovalPresenter {

    /**
     * Context handed to CommonUtils.handleResponse when each response envelope is checked.
     */
    private Activity activity;
    private StoreApprovalCallback view;
    private JsonRequester model;

    public StoreApprovalPresenter(Activity activity, StoreApprovalCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取审核详情
     *
     * @param id:审核id
     */
    public void loadApprovalDetail(long id) {
        // The request names the "getStoreCheckInfo" interface, and the record is selected only by
        // the id added below.
        JSONObject jo = RequestData.getInstance()
                .getCommRequestData("getStoreCheckInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jo.put("id", id);

        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object obj) {
                // The success payload is cast to String, so the requester is expected to deliver
                // the raw response body here.
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                LogUtil.info("StoreApprovalPresenter  " + data);
                // A blank body and a bean that parses to null both end in the same retry message,
                // so the view cannot tell them apart.
                if (StringUtils2.isBlank(data)) {
                    view.showApprovalStatus("获取数据失败，请重试", 5);
                } else {
                    JSONObject jo = JSON.parseObject(data);
                    // The body is parsed into StoreApprovalDetailBean only when handleResponse
                    // accepts the envelope. Otherwise the server's text from getErrorMessage is
                    // shown.
                    if (CommonUtils.handleResponse(jo, activity)) {
                        StoreApprovalDetailBean b = JsonUtils.parseObject(data, StoreApprovalDetailBean.class);
                        if (b != null) {
                            view.showApprovalDetail(b);
                        } else {
                            view.showApprovalStatus("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showApprovalStatus(CommonUtils.getErrorMessage(jo), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.info("StoreApprovalPresenter  " + msg);
                // Transport errors pass the requester's message with the same second argument used
                // by every other failure path in this method.
                view.showApprovalStatus(msg, 5);
            }

        });
    }

    /**
     * 审核通过/拒绝
     * @param apiName 接口名
     * @param id 审核id
     * @param message 原因
     */
    public void submitApproval(String apiName, long id, String message) {
        // The interface name comes from the caller, so one method serves both the approve and the
        // reject interfaces. The acting user's useruid is added besides code and token.
        JSONObject jo = RequestData.getInstance()
                .getCommRequestData(apiName, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jo.put("useruid", UserStore.getCurrentUser().getUseruid());
        jo.put("id", id);
        // The reason is sent as "creasion" only when it is not blank, so a missing reason leaves
        // the field out of the request.
        if (!StringUtils2.isBlank(message)) {
            jo.put("creasion", message);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                if (StringUtils2.isBlank(data)) {
                    view.showApprovalMessage("操作失败，请重试");
                } else {
                    JSONObject jo = JSON.parseObject(data);
                    if (CommonUtils.handleResponse(jo, activity)) {
                        // Success returns no data; the view is only told the approval is closed,
                        // and parsing stops at the envelope check.
                        view.onApprovalClosed();
                    } else {
                        view.showApprovalMessage(CommonUtils.getErrorMessage(jo));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showApprovalMessage(msg);
            }

        });
    }
}
