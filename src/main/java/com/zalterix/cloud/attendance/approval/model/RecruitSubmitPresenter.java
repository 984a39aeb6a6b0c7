/*
 * Submits a recruitment application for one store on behalf of the current user and reports the
 * result to a RecruitSubmitMessageLoadingView. The request is built from the RequestData template
 * with the user's code and token, and the optional fields are added only when they carry a value.
 * It is sent through the presenter's own JsonRequesterImpl. Success hides the loading indicator,
 * and every failure becomes a message.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.RecruitSubmitMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class RecruitSubmitPresenter {
    private RecruitSubmitMessageLoadingView view;
    private JsonRequester apiClient;
    private Activity activity;

    public RecruitSubmitPresenter(Activity activity, RecruitSubmitMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * Head counts are sent only when positive. For example, clerkNum 2 and managerNum 0 produce
     * "clerknum":2 and no "managernum" key at all. A non-blank reason goes under "sreasion".
     */
    public void submitRecruit(long storeId, int clerkNum, int managerNum, String reason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("applyForRecurit", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("storeuid", storeId);
        if (clerkNum > 0) {
            jsonObject.put("clerknum", clerkNum);
        }
        if (managerNum > 0) {
            jsonObject.put("managernum", managerNum);
        }
        if (!StringUtils2.isBlank(reason)) {
            jsonObject.put("sreasion", reason);
        }
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors and responses share the "submitRecruitment" log prefix, which differs
                // from the method name.
                LogUtil.info("submitRecruitment  " + errorMessage);
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("submitRecruitment  " + response);
                // A blank body shows a fixed submit-failed retry message before any parsing is
                // tried.
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("提交失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(response);
                    // Only an accepted response hides the loading indicator; a refused one shows
                    // the server's error text instead.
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
