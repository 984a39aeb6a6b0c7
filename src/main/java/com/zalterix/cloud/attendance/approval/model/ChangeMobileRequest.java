/*
 * Handles one mobile-change application with two requests: loading its detail, and approving or
 * revoking it. Both send the application's auid in a RequestData envelope authenticated as the
 * current user. Their results go to two separate groups of view callbacks: showChangeMobileDetail
 * and showErrorCode for the detail, and hideChangeMobileLoading and showChangeMobileMessage for
 * the state update. The activity passed in serves as both the handleResponse context and the
 * ChangeMobileDetailView.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.ChangeMobileDetailActivity;
import com.zalterix.cloud.attendance.callback.approval.ChangeMobileDetailView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.ChangeMobileDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Description：更换考勤手机申请网络请求
 **/
public class ChangeMobileRequest {
    /**
     * One object fills both fields: the constructor assigns the activity as the view as well.
     */
    private ChangeMobileDetailActivity activity;
    private ChangeMobileDetailView view;
    private JsonRequester apiClient;

    public ChangeMobileRequest(ChangeMobileDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        // A single requester is reused by loadChangeMobileDetail and updateState.
        apiClient = new JsonRequesterImpl();
    }

    public void loadChangeMobileDetail(long auid) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getChangeAttendanceMobileDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // Only auid identifies the detail to load; no user uid is added to this request.
        data.put("auid", auid);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("getChangeMobileInfo--->" + s);
                //解析数据封装
                JSONObject jsonObject = JSON.parseObject(s);
                // The response must pass handleResponse before the bean is built; otherwise the
                // server's error message is shown with code 5.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The bean is parsed from the whole response string s rather than from an
                    // items field, unlike the list requests. A null result is reported as a load
                    // failure.
                    ChangeMobileDetailBean bean = JsonUtils.parseObject(s, ChangeMobileDetailBean.class);
                    if (bean != null) {
                        view.showChangeMobileDetail(bean);
                    } else {
                        view.showErrorCode(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Transport errors go through showErrorCode with code 5, the same path as a
                // rejected detail response.
                view.showErrorCode(5, message);
            }
        });
    }

    /**
     * 审批或撤销操作
     *
     * @param auid         申请id
     * @param state        审批状态
     * @param rejectReason 拒绝原因
     */
    public void updateState(long auid, int state, String rejectReason) {
        JSONObject data = RequestData.getInstance().getCommRequestData("updateChangeAttendanceMobileState", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The current user's uid is sent along with the target auid and the new state value.
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("auid", auid);
        data.put("state", state);
        // reject_reason is sent only when non-blank, so a call with a null or empty reason carries
        // only useruid, auid and state.
        if (!StringUtils2.isBlank(rejectReason)) {
            data.put("reject_reason", rejectReason);
        }
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                //解析数据封装
                JSONObject jsonObject = JSON.parseObject(s);
                // This request reports through hideChangeMobileLoading and showChangeMobileMessage, separate from the
                // detail callbacks, so the view can tell which request finished.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideChangeMobileLoading();
                } else {
                    view.showChangeMobileMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Transport errors use showChangeMobileMessage as well, keeping this request's
                // outcomes off the detail callbacks.
                view.showChangeMobileMessage(message);
            }
        });
    }
}
