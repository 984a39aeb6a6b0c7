/*
 * Loads one "UserLoan" request into a SecondedDetailView and lets the current user change its
 * state. Both methods build their request from the RequestData template with the user's code and
 * token, key the record by "loanuid", and send it through the presenter's single
 * JsonRequesterImpl. The load delivers a SecondedDetailBean, or reports failure through
 * showMessageWithCode with code 5. The state change reports through showMessage and hideLoading.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.SecondedDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.SecondedDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SecondedApprovalPresenter {
    private SecondedDetailView view;
    private JsonRequester apiClient;
    private Activity activity;

    public SecondedApprovalPresenter(Activity activity, SecondedDetailView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * The record id is the only added field; the current user's id is not sent for the load.
     */
    public void getSecondedDetail(long id) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUserLoanRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("loanuid", id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.info("SecondedInfoPresenter  " + errorMessage);
                // Concatenating with "" turns a null error message into the text "null", so the
                // view always receives a non-null string.
                view.showMessageWithCode("" + errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("SecondedInfoPresenter  " + response);
                // A blank body and an unmappable body both show the same fixed load-failed text
                // with code 5.
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败", 5);
                } else {
                    JSONObject object = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // The body is mapped into SecondedDetailBean only after the status check
                        // accepts it; a null result means mapping failed.
                        SecondedDetailBean bean = JsonUtils.parseObject(response, SecondedDetailBean.class);
                        if (bean != null) {
                            view.showSecondedDetail(bean);
                        } else {
                            view.showMessageWithCode("获取数据失败", 5);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(object), 5);
                    }
                }
            }
        });
    }

    /**
     * The state goes through as given. For example, state 3 with reason "x" sends
     * "rejectreason":"x", while any other state drops the reason even when it is non-blank.
     */
    public void auditSeconded(long id, String reason, int state) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateStateOfUserLoanRequest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("loanuid", id);
        jsonObject.put("state", state);
        // only state 3 carries a reject reason
        if (state == 3) {
            jsonObject.put("rejectreason", reason);
        }
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport errors and refused responses both go to showMessage.
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(response);
                    // On acceptance only the loading indicator is hidden; the new state is not
                    // echoed back to the view.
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
