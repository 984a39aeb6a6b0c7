/*
 * Posts a state value, with an optional reject reason, for the attendance application numbered
 * auid, under the current user's credentials from UserStore. The body starts from RequestData's
 * common request object for the updateKqApplyStatus action and is sent through a requester made in
 * the constructor. CommonUtils.handleResponse then chooses between hiding the view's loading
 * indicator and showing the error text from the reply.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Sends a new state for one attendance application. Results are reported through the view's
 * hideKqApplyStatusLoading and showKqApplyStatusMessage methods.
 */
public class KqApplyStatusPresenter {
    private JsonRequester requestSender;
    private KqApplyStatusMessageLoadingView view;
    private Activity activity;

    public KqApplyStatusPresenter(Activity activity, KqApplyStatusMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * auid, state and the user's uid are always sent; rejectreason is added only when
     * StringUtils2.isBlank does not reject rejectReason.
     */
    public void updateApplyStatus(long auid,
                                  int type,
                                  int state,
                                  String rejectReason) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("updateKqApplyStatus", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        subObj.put("useruid", UserStore.getCurrentUser().getUseruid());
        subObj.put("auid", auid);
        subObj.put("state", state);
        if (!StringUtils2.isBlank((CharSequence) rejectReason)) {
            subObj.put("rejectreason", rejectReason);
        }
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                // The raw body is parsed with no blank check, and handleResponse then judges the
                // parsed object.
                JSONObject json = JSON.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    // Success only hides the loading indicator; nothing from the reply is handed
                    // to the view.
                    view.hideKqApplyStatusLoading();
                } else {
                    view.showKqApplyStatusMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Transport errors use the same status-message method as rejected replies, and
                // errorCode is not used.
                view.showKqApplyStatusMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
