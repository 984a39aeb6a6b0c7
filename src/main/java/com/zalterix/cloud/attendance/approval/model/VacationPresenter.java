/*
 * Drives a vacation request's detail screen: fetching the request, sending a reminder for it and
 * changing its approval state. All three calls follow one pattern: take the common request object
 * for the current user's code and token, add requid and, for the two actions, useruid, serialize
 * it into a body and send it through the shared JsonRequester. The fetch answers the
 * VacationDetailView with showVacationDetail or showMessageWithCode with code 5; the two actions
 * answer with hideLoading on success or showMessage on failure. Raw replies and errors are written
 * to LogUtil.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.VacationDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.VacationDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class VacationPresenter {
    private Activity activity;
    private VacationDetailView view;
    private JsonRequester model;

    public VacationPresenter(Activity activity, VacationDetailView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * Unlike the two actions below, the fetch adds no useruid of its own, only requid.
     */
    public void getVacationDetail(long requestId) {
        JSONObject object = RequestData.getInstance().getCommRequestData("getVacationRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("requid", requestId);
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Assumes the requester delivers a String; handleSuccess is a helper of this
                // callback and runs only from here.
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("getacationDetail  " + response);
                // A blank reply is shown as the fixed retry message with code 5, the same as a
                // reply that cannot be mapped to the bean.
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    // Only a reply accepted by handleResponse is mapped to VacationDetailBean; a
                    // rejected one is shown through getErrorMessage.
                    if (CommonUtils.handleResponse(resp, activity)) {
                        VacationDetailBean vacationDetailBean = JsonUtils.parseObject(response, VacationDetailBean.class);
                        if (vacationDetailBean != null) {
                            view.showVacationDetail(vacationDetailBean);
                        } else {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        }
                    } else {
                        // Prefixing "" turns a null error message into the text "null" instead of
                        // passing null to the view; onError below does the same.
                        view.showMessageWithCode("" + CommonUtils.getErrorMessage(resp), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info("getVacationDetail " + errorMsg);
                view.showMessageWithCode("" + errorMsg, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a reminder for the request as the current user; hideLoading on the view is the only
     * success signal, and no message is shown then.
     */
    public void remindVacation(long requestId) {
        JSONObject object = RequestData.getInstance().getCommRequestData("remindVacationRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("requid", requestId);
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("remindersVacation  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(resp, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(resp));
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info("remindersVacation  " + errorMsg);
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Changes the request's state. rejectReason is sent only when it is not blank, whatever the
     * state, so whether rejectreason goes out depends on the text rather than on the state value.
     */
    public void updateVacationState(long requestId, int state, String rejectReason) {
        JSONObject object = RequestData.getInstance().getCommRequestData("updateStateOfVacationRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("requid", requestId);
        object.put("state", state);
        if(!StringUtils2.isBlank(rejectReason)){
            object.put("rejectreason", rejectReason);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("updateVacationState  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    // Success closes the loading state and shows no message; every other outcome
                    // goes through showMessage.
                    if (CommonUtils.handleResponse(resp, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(resp));
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info("updateVacationState  " + errorMsg);
                // Transport errors reach the view as the requester's message, unchanged and
                // without a code.
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
