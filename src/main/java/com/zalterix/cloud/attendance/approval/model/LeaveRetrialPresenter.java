/*
 * Sends a "transferAbsenceApplication" request for one application, naming a chosen employee as
 * the new auditor on behalf of the current user. The request is built from the RequestData
 * template with the user's code and token and sent through the presenter's own JsonRequesterImpl.
 * The reply goes to a LeaveRetrialMessageLoadingView: success hides the loading indicator, and
 * every failure becomes a message.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.LeaveRetrialMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class LeaveRetrialPresenter {
    private LeaveRetrialMessageLoadingView view;
    private JsonRequester apiClient;
    private Activity activity;

    public LeaveRetrialPresenter(Activity activity, LeaveRetrialMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * The bean supplies the auditor's id and display name, so it must be non-null. A blank reason
     * is left out entirely, so the "reason" key is absent rather than empty.
     */
    public void retrialLeave(long appId, EmployeeListBean bean, String reason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("transferAbsenceApplication", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("appuid", appId);
        jsonObject.put("auditor", bean.getUseruid());
        jsonObject.put("auditorname", bean.getUsername());
        if (!StringUtils2.isBlank(reason)) {
            jsonObject.put("reason", reason);
        }
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Both the error path and the response path log under the same "retrialLeave"
                // prefix, so one log search finds either outcome.
                LogUtil.info("retrialLeave  " + errorMessage);
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("retrialLeave  " + response);
                // The blank check runs before parsing, so an empty success body shows the fixed
                // retry message instead of being handed to JSON.parseObject.
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(response);
                    // On acceptance the only feedback is hiding the loading indicator; the
                    // caller's view decides what happens next.
                    if (CommonUtils.handleResponse(object, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(object));
                    }
                }
            }
        });
    }
}
