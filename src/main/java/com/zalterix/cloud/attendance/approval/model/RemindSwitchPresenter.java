/*
 * Sends the remindScheduleSwitchRequest action for the record requid and reports back through a
 * ProgressView. remind builds the common request from the current user's code and token in
 * UserStore, adds the user's uid and requid, and sends it through a requester made in the
 * constructor. A reply that CommonUtils.handleResponse accepts hides the loading indicator, and
 * any other reply or transport error becomes a message.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.view.common.ProgressView;

/**
 * 排班提醒开关
 */
public class RemindSwitchPresenter {
    private JsonRequester requestSender;
    private ProgressView view;
    private Activity activity;

    public RemindSwitchPresenter(Activity activity, ProgressView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * requid is sent as given; apart from its success status, nothing in the reply is used.
     */
    public void remind(long requid) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("remindScheduleSwitchRequest", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        subObj.put("useruid", UserStore.getCurrentUser().getUseruid());
        subObj.put("requid", requid);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                // JSONObject.parseObject is the static parse that JSONObject inherits from JSON,
                // the same call the other presenters make through JSON.
                JSONObject json = JSONObject.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // errorCode is not used; only the message reaches the view.
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
