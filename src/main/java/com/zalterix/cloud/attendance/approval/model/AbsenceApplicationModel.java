/*
 * Sends three absence application requests for the current user and routes each reply to the
 * ApprovalDetailView it was built with: load, remind and state change. Each request starts from
 * RequestData's common payload, built from the current user's enCode and token, and adds its own
 * fields. It then goes through one JsonRequesterImpl, and the reply arrives on an ApiCallback. A
 * blank reply, a reply that CommonUtils.handleResponse rejects and a transport error each end in a
 * message to the view. UserStore must already hold a current user before any method runs.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.ApprovalDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.ApprovalDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AbsenceApplicationModel {

    /**
     * Passed to CommonUtils.handleResponse with every reply; it has no other use in this class.
     */
    private Activity activity;
    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private JsonRequester requestSender;
    private ApprovalDetailView view;
    public AbsenceApplicationModel(Activity activity, ApprovalDetailView view){
        this.activity = activity;
        this.view = view;
        this.requestSender = new JsonRequesterImpl();
    }

    /**
     * Fetches one application by appuid. On success a parsed ApprovalDetailBean goes to
     * showApprovalDetail. Every failure path reports through showMessageWithCode with code 5, so
     * the view gets the same code for a blank reply, a rejected reply, a bean that fails to parse
     * and a transport error.
     */
    public void loadAbsenceApplication(long appuid){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getAbsenceApplication",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("appuid",appuid);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getLeaveDetail  " +response);
                // Checked before parsing because a blank body holds no JSON to pass to
                // handleResponse; the view gets the fixed retry text instead.
                if (StringUtils2.isBlank(response)){
                    view.showMessageWithCode("获取数据失败,请重试",5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // The bean is parsed from the whole response string, not from a nested field,
                    // so its fields map onto the top level of the reply.
                    ApprovalDetailBean bean = JsonUtils.parseObject(response,ApprovalDetailBean.class);
                    if (bean != null) {
                        view.showApprovalDetail(bean);
                    }else {
                        view.showMessageWithCode("获取数据失败,请重试",5);
                    }
                }else {
                    view.showMessageWithCode(CommonUtils.getErrorMessage(jsonObject),5);
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                LogUtil.info("getLeaveDetail  " +errorDesc);
                view.showMessageWithCode(errorDesc,5);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Asks the server to remind about an application and sends the current user's useruid along
     * with the appuid. Failures go to plain showMessage, without a code.
     */
    public void remindApplication(long appuid){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("remindAbsenceApplication",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        jsonObject.put("appuid",appuid);

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (StringUtils2.isBlank(response)){
                    view.showMessage("操作失败，请重试");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Success is reported through showStatusCode with -1 in place of a state and 0
                    // as the exception. The view can tell a finished remind apart because
                    // updateApplicationState passes the state it was asked to set.
                    view.showStatusCode(-1,0);
                }else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showMessage(errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sets an application to state and adds rejectreason only when StringUtils2.isBlank says
     * reason is not blank. state is final because the anonymous callback reads it to echo it back
     * to the view.
     */
    public void updateApplicationState(long appuid,final int state,String reason){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateStateOfAbsenceApplication",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        jsonObject.put("appuid",appuid);
        jsonObject.put("state",state);
        if(!StringUtils2.isBlank(reason)) {
            jsonObject.put("rejectreason", reason);
        }

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("revokedOrApprOrRejectLeave  " +response);
                if (StringUtils2.isBlank(response)){
                    view.showMessage("操作失败,请重试");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // The exception field is optional in the reply. If it is absent the value
                    // stays 0; a reply holding "exception":2 leads to showStatusCode(state, 2).
                    int exception = 0;
                    if (jsonObject.containsKey("exception")){
                        exception = jsonObject.getInteger("exception");
                    }
                    view.showStatusCode(state,exception);
                }else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                LogUtil.info("revokedOrApprOrRejectLeave  " +errorDesc);
                view.showMessage(errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
