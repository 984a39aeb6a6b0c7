/*
 * Loads a worker's check-in data record and sends an approval decision on it. getWorkerData
 * fetches by id and gives the WorkerDataDetailView a WorkerDataDetailBean or a message with code
 * 5. checkWorkerData sends whatever action name the caller passes, so one method covers every
 * action the caller chooses. Both start from the common request for the current user's code and
 * token and send through the one JsonRequester this presenter creates.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.WorkerDataDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.WorkerDataDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class WorkerDataApprovalPresenter {
    private Activity activity;
    private WorkerDataDetailView view;
    private JsonRequester model;

    public WorkerDataApprovalPresenter(Activity activity, WorkerDataDetailView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * Fetches one record by id; the reply ends in showWorkerDataDetail or in showMessageWithCode
     * with code 5 on every failure path.
     */
    public void getWorkerData(long id) {
        JSONObject object = RequestData.getInstance().getCommRequestData("getUserCheckInfo"
                , UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("id", id);
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Assumes a String reply; handleSuccess is a helper of this callback, reached only
                // from onSuccess.
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("WorkersDataApprovalPresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(resp, activity)) {
                        // The reply is parsed again into the bean after the status check, so an
                        // accepted reply that cannot be mapped still gives the retry message.
                        WorkerDataDetailBean workerDataDetailBean = JsonUtils.parseObject(response, WorkerDataDetailBean.class);
                        if (workerDataDetailBean != null) {
                            view.showWorkerDataDetail(workerDataDetailBean);
                        } else {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(resp), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info("WorkersDataApprovalPresenter  " + errorMsg);
                // "" + errorMsg turns a null message into the text "null" before it reaches the
                // view.
                view.showMessageWithCode("" + errorMsg, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * action is used directly as the request's method name and is not checked here, so the caller
     * decides which server operation runs.
     */
    public void checkWorkerData(String action, long id, String reason) {
        JSONObject object = RequestData.getInstance().getCommRequestData(action
                , UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("id", id);
        // The reason goes under the key creasion and only when it is not blank; otherwise the key
        // is absent from the request.
        if (!StringUtils2.isBlank(reason)) {
            object.put("creasion", reason);
        }

        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(resp, activity)) {
                        // Success is signalled only by hideLoading, with no message.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(resp));
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Unlike the fetch, failures here use showMessage without a code and are not
                // logged.
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
