/*
 * Sends a remind for one user adjustment by id and reports to a ProgressView. On success it calls
 * hideLoading; otherwise it passes the server or transport error text to showMessage. Unlike the
 * remind in FaceCollectionModel, it adds no useruid to the payload.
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

public class UserAdjustmentRemindModel {
    private Activity activity;
    private JsonRequester requestSender;
    private ProgressView view;
    public UserAdjustmentRemindModel(Activity activity, ProgressView view){
        this.activity = activity;
        this.view =view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * The id is the only field added beyond the common payload built from the session user's
     * enCode and token.
     */
    public void remind(long id){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("remindUserAdjustment",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("id",id);

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // handleResponse alone decides the outcome. Success carries no data back, so
                // hideLoading is the only signal the view gets.
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    view.hideLoading();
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


}
