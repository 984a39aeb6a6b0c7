/*
 * Loads one user switch request, audits it and sends reminders for it. All three go to a single
 * ShiftDetailActivity that is both the Activity passed to response checks and the UserShiftView
 * that receives results. Each method builds its request from the RequestData template with the
 * user's code and token, keys the record by "requid", and sends it through one JsonRequesterImpl.
 * Each outcome uses its own view channel: the load uses showMessageWithCode with code 5, the audit
 * uses showMessage and ends in showShiftCount, and the reminder uses showErrorMessage and ends in
 * hideLoading.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.ShiftDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.UserShiftBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.UserShiftView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class ShiftDetailPresenter {
    private UserShiftView view;
    private JsonRequester apiClient;
    private ShiftDetailActivity activity;

    /**
     * Assigning the activity to view compiles only because ShiftDetailActivity is a UserShiftView,
     * so the same object receives results and is passed to CommonUtils.handleResponse.
     */
    public ShiftDetailPresenter(ShiftDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        apiClient = new JsonRequesterImpl();
    }

    public void getShiftDetail(long id) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUserSwitchRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("requid", id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport errors use the same code 5 as the response failures below.
                view.showMessageWithCode(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("getShiftDetail--->" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject object = JSONObject.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        UserShiftBean userShiftBean = JsonUtils.parseObject(response, UserShiftBean.class);
                        // A null bean means the body could not be mapped to UserShiftBean; it gets
                        // the same retry message as a blank body.
                        if (userShiftBean == null) {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        } else {
                            view.showUserShift(userShiftBean);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(object), 5);
                    }
                }
            }
        });
    }

    /**
     * Unlike auditSeconded, any non-blank reason is sent here, whatever the state.
     */
    public void auditShift(long id, int state, String reason) {
        // The state is sent unchanged, and the current user is recorded as the auditor through
        // "useruid".
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateStateOfUserSwitchRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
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
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                // The audit and reminder callbacks reuse the "getShiftDetail" log prefix, so one
                // search matches all three requests.
                LogUtil.info("getShiftDetail--->" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSONObject.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // -1 when the response has no "exception" field
                        int existRequest = -1;
                        if (object.containsKey("exception")) {
                            // For example, a reply containing "exception":2 makes the view receive
                            // 2, and a reply without the key leaves it at -1.
                            existRequest = object.getInteger("exception");
                        }
                        // An accepted audit always ends here, passing the count to the view rather
                        // than calling hideLoading.
                        view.showShiftCount(existRequest);
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(object));
                    }
                }
            }
        });
    }

    /**
     * The reminder sends the current user's id and the request id, and nothing else.
     */
    public void remindShift(long id) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("remindUserSwitchRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("requid", id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Reminder failures use showErrorMessage, a channel separate from the showMessage
                // used by the audit.
                view.showErrorMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("getShiftDetail--->" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showErrorMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSONObject.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // An accepted reminder only hides the loading indicator.
                        view.hideLoading();
                    } else {
                        view.showErrorMessage(CommonUtils.getErrorMessage(object));
                    }
                }
            }
        });
    }
}
