/*
 * Sends shift swap requests for a store, either as a first submission or as a resubmission of an
 * existing request, and reports through BaseCallback. Both methods build the same payload: request
 * date, shift, swap type and target person. They add the swap date, swap shift and reason only
 * when those carry a value. They treat a blank reply as failure before checking the server result.
 * submitShift takes the requesting user from UserStore, while resubmitShift takes the user and the
 * existing request id from its arguments.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.BaseCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @description：换班申请
 */
public class ShiftSwitchPresenter {

    private JsonRequester model;
    private BaseCallback view;
    private Activity activity;

    public ShiftSwitchPresenter(Activity activity, BaseCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }


    /**
     * reqWuid is a String while switchWuid is a long, so the two shift ids are written differently
     * in the JSON payload.
     */
    public void submitShift(long storeUid, String reqDate, String reqWuid, int switchType,
                               long switchUserUid, String switchDate, long switchWuid,
                               String switchReason) {
        JSONObject data = RequestData.getInstance().getCommRequestData("selfSwitchSchedule",
                                            UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // For a first submission the requester is always the logged-in user.
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("storeuid", storeUid);
        data.put("reqdate", reqDate);
        data.put("reqwuid", reqWuid);
        data.put("switchtype", switchType);
        data.put("switchuseruid", switchUserUid);
        // Optional fields are dropped rather than sent empty. A blank switchDate or switchReason
        // leaves its key out. A switchWuid of 0 or below also leaves its key out, so passing 0 or
        // -1 both produce a payload with no switchwuid key.
        if (!StringUtils2.isBlank(switchDate)){
            data.put("switchdate", switchDate);
        }
        if (switchWuid > 0){
            data.put("switchwuid", switchWuid);
        }
        if (!StringUtils2.isBlank(switchReason)){
            data.put("switchreason", switchReason);
        }

        LogUtil.info("submitShift--->"+data.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("submitShift--->"+result);
                // A blank reply is reported as 提交失败，请重试 and handling stops here, before
                // JSONObject.parseObject runs.
                if (StringUtils2.isBlank(result)) {
                    view.onError("提交失败，请重试");
                    return;
                }

                JSONObject object = JSONObject.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // Success is reported through onStart, the only success signal either method
                    // gives.
                    view.onStart();
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.onError(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport failures pass the requester's message straight to onError, and the
                // code is dropped.
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Follows the same payload rules as submitShift, plus requid for the existing request. useruid
     * comes from the caller, so the current user supplies only code and token.
     */
    public void resubmitShift(long requestUid, long userUid, long storeUid, String reqDate, String reqWuid, int switchType,
                            long switchUserUid, String switchDate, long switchWuid, String switchReason) {
        JSONObject data = RequestData.getInstance().getCommRequestData("resubmitUserSwitchRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("requid",requestUid);
        data.put("useruid", userUid);
        data.put("storeuid", storeUid);
        data.put("reqdate", reqDate);
        data.put("reqwuid", reqWuid);
        data.put("switchtype", switchType);
        data.put("switchuseruid", switchUserUid);
        if (!StringUtils2.isBlank(switchDate)){
            data.put("switchdate", switchDate);
        }
        if (switchWuid > 0){
            data.put("switchwuid", switchWuid);
        }
        if (!StringUtils2.isBlank(switchReason)){
            data.put("switchreason", switchReason);
        }

        // This path logs neither the payload nor the reply.
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                if (StringUtils2.isBlank(result)) {
                    view.onError("提交失败，请重试");
                    return;
                }

                JSONObject object = JSONObject.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    view.onStart();
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.onError(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
