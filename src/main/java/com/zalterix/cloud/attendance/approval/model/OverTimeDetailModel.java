/*
 * Loads one getApplyForOverTime record by id and shows it on OverTimeDetailActivity. The activity
 * acts both as the context for CommonUtils.handleResponse and as the OverTimeDetailView. The
 * request is the current user's common payload plus the id, sent through a JsonRequesterImpl.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.OverTimeDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.OverTimeDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.OverTimeDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class OverTimeDetailModel {

    private OverTimeDetailActivity activity;
    private JsonRequester requestSender;
    private OverTimeDetailView view;

    /**
     * The activity is stored twice, once as context and once as view, which requires it to
     * implement OverTimeDetailView.
     */
    public OverTimeDetailModel(OverTimeDetailActivity activity){
        this.activity = activity;
        this.view = activity;
        this.requestSender = new JsonRequesterImpl();
    }

    /**
     * Success hands an OverTimeDetailBean to showOverTimeDetail. A rejected reply, a bean that
     * fails to parse or a transport error goes to showErrorCode with code 5 first and the message
     * second.
     */
    public void loadOverTimeDetail(long id){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getApplyForOverTime",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("id",id);

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getOverTimeDetail---->" +response);
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Parsed from the full response string, so the bean's fields match the top
                    // level of the reply.
                    OverTimeDetailBean bean = JsonUtils.parseObject(response,OverTimeDetailBean.class);
                    if (bean != null){
                        view.showOverTimeDetail(bean);
                    }else{
                        view.showErrorCode(5,"获取数据失败，请重试");
                    }
                }else {
                    view.showErrorCode(5,CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showErrorCode(5,errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
