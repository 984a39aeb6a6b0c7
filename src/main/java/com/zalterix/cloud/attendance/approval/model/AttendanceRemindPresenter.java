/*
 * Sends a reminder request for one attendance-change record on behalf of the current user and
 * reports the outcome to a ProgressView. The request starts from the shared RequestData template,
 * which takes the user's code and token, and adds the user's id and the record id. It goes out
 * through the JsonRequesterImpl this presenter creates for itself. Success hides the loading
 * indicator, while transport errors and rejected responses are shown as messages.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;

public class AttendanceRemindPresenter {
    private ProgressView view;
    private JsonRequester apiClient;
    private Activity activity;

    public AttendanceRemindPresenter(Activity activity, ProgressView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * UserStore.getCurrentUser() is read three times while the request is built, so a user must be
     * signed in before this is called; the record id travels under "auid".
     */
    public void remind(long id) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("remindChangeAttendanceMobile", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("auid", id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast means the requester must hand the response body to onSuccess as a
                // String.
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
                JSONObject object = JSON.parseObject(response);
                // An accepted response only hides the loading indicator and shows no text;
                // otherwise the server's own error text from CommonUtils.getErrorMessage is
                // displayed.
                if (CommonUtils.handleResponse(object, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(object));
                }
            }
        });
    }
}
