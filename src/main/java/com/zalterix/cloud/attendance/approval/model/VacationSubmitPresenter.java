/*
 * Sends a new vacation request or resends a changed one, posting the item list as a JSONArray
 * under the items key. Both methods build the common request from the current user's code and
 * token, add their fields, serialize and send through one JsonRequester. Results go to a
 * VacationSubmitMessageLoadingView: hideLoading when CommonUtils.handleResponse accepts the reply,
 * and otherwise showMessage with the server's error text, a fixed retry text for a blank reply, or
 * the transport error.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.VacationSubmitMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class VacationSubmitPresenter {

    private Activity activity;
    private VacationSubmitMessageLoadingView view;
    private JsonRequester model;

    public VacationSubmitPresenter(Activity activity, VacationSubmitMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * The useruid sent is the argument, not the current user's, unlike resubmitVacation which
     * always uses the current user.
     */
    public void submitVacation(long useruid, JSONArray arr) {
        JSONObject object = RequestData.getInstance().getCommRequestData("submitVacationRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", useruid);
        object.put("items", arr);
        // The whole outgoing request object is logged before it is sent.
        LogUtil.info("submitVacation  " + object.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("submitVacation  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("提交失败，请重试");
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    // Acceptance is decided by handleResponse alone; the reply body is not read
                    // further on success.
                    if (CommonUtils.handleResponse(resp, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(resp));
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info("submitVacation  " + errorMsg);
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Resends request requestId as the current user, naming employeeListBean's user as auditor
     * with that user's name; a null employeeListBean throws before anything is sent.
     */
    public void resubmitVacation(EmployeeListBean employeeListBean, long requestId, JSONArray itemArr) {
        JSONObject object = RequestData.getInstance().getCommRequestData("resubmitVacationRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("auditor", employeeListBean.getUseruid());
        object.put("auditorname", employeeListBean.getUsername());
        object.put("requid", requestId);
        // items is put as the JSONArray itself, so toString below writes it as a nested JSON
        // array, not as a quoted string.
        object.put("items", itemArr);
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                // Logs under the submitVacation label, so both methods' replies share one label in
                // the log.
                LogUtil.info("submitVacation  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("提交失败，请重试");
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
                LogUtil.info("submitVacation  " + errorMsg);
                // Transport errors reach the view unchanged through showMessage.
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
