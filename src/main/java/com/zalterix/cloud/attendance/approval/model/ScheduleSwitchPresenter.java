/*
 * Loads one schedule-switch request into a ShiftDetailView and updates that request's state as the
 * current user. Both methods build their request from the RequestData template with the user's
 * code and token and send it through the presenter's single JsonRequesterImpl. The load reports
 * through showShiftDetail, or through showErrorCode with code 5. The update reports through its
 * own pair of view methods.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.ShiftDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class ScheduleSwitchPresenter {
    private ShiftDetailView view;
    private JsonRequester apiClient;
    private Activity activity;

    public ScheduleSwitchPresenter(Activity activity, ShiftDetailView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * The request id is sent as "requid"; the load needs no user id.
     */
    public void getScheduleSwitchInfo(long id) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getScheduleSwitchRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("requid", id);
        // the request data carries the session token, so only the id is logged
        LogUtil.info("getShiftInfo  " + id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The numeric code is the first argument here, the reverse of the
                // showMessageWithCode order used in the other presenters.
                view.showErrorCode(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("getShiftInfo---->" + response);
                // The whole body is parsed first for the status check and mapped again into
                // ShiftDetailBean below.
                JSONObject object = JSONObject.parseObject(response);
                if (CommonUtils.handleResponse(object, activity)) {
                    ShiftDetailBean detailBean = JsonUtils.parseObject(response, ShiftDetailBean.class);
                    // A null bean from JsonUtils means the body could not be mapped, and it gets
                    // the fixed retry message with the same code 5.
                    if (detailBean != null) {
                        view.showShiftDetail(detailBean);
                    } else {
                        view.showErrorCode(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(object));
                }
            }
        });
    }

    /**
     * The state is passed through unchanged. A non-blank reason is sent as "rejectreason" whatever
     * the state, so callers decide when a reason belongs.
     */
    public void updateScheduleSwitchState(long id, int state, String reason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateStateOfScheduleSwitchRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("requid", id);
        jsonObject.put("state", state);
        if (!StringUtils2.isBlank(reason)) {
            jsonObject.put("rejectreason", reason);
        }
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport errors and refused responses both end in showShiftDetailMessage, so
                // the view cannot tell them apart.
                view.showShiftDetailMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                JSONObject object = JSONObject.parseObject(response);
                if (CommonUtils.handleResponse(object, activity)) {
                    // The update reports through hideShiftDetailLoading and showShiftDetailMessage,
                    // separate from the load's showShiftDetail and showErrorCode.
                    view.hideShiftDetailLoading();
                } else {
                    view.showShiftDetailMessage(CommonUtils.getErrorMessage(object));
                }
            }
        });
    }
}
