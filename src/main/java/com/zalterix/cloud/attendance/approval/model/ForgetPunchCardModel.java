/*
 * Loads one getApplyForForget record by id and shows it on ForgetPunchCardDetailActivity. The
 * activity is both the context for CommonUtils.handleResponse and the ForgetPunchCardView that
 * receives results. The request is the current user's common payload plus the id, sent through a
 * JsonRequesterImpl.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.ForgetPunchCardDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.ForgetPunchCardBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.ForgetPunchCardView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class ForgetPunchCardModel {
    /**
     * Used only as the context argument to handleResponse.
     */
    private ForgetPunchCardDetailActivity activity;
    private JsonRequester requestSender;
    private ForgetPunchCardView view;

    /**
     * The activity is also assigned as view, which compiles only because it implements
     * ForgetPunchCardView.
     */
    public ForgetPunchCardModel(ForgetPunchCardDetailActivity activity){
        this.activity = activity;
        this.view = activity;
        this.requestSender = new JsonRequesterImpl();
    }

    /**
     * Success passes a ForgetPunchCardBean to showForgetPunchCard. Every failure uses
     * showErrorCode, which takes the code first and then the message, e.g. showErrorCode(5, text).
     * That is the reverse of showMessageWithCode in the other models.
     */
    public void loadForgetPunchCardDetail(long id){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getApplyForForget",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("id",id);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getForgetPunchCardInfo--->" +response);
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // The bean is parsed from the whole response, so it maps onto the reply's top
                    // level.
                    ForgetPunchCardBean bean = JsonUtils.parseObject(response,ForgetPunchCardBean.class);
                    if (bean != null){
                        view.showForgetPunchCard(bean);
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
