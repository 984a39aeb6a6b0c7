/*
 * Builds the updateUserAdjustmentState request from the caller's arguments on top of the current
 * user's common payload, and sends it through a JsonRequesterImpl. Each reply passes through
 * CommonUtils.handleResponse with the stored activity before the MessageLoadingView is told the
 * outcome.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Sends an approval state change for one user adjustment. Results go to the view's
 * hideUserAdjustmentLoading and showUserAdjustmentMessage.
 */
public class UserAdjustmentStateModel {

    private Activity activity;
    private JsonRequester requestSender;
    private MessageLoadingView view;
    public UserAdjustmentStateModel(Activity activity, MessageLoadingView view){
        this.activity = activity;
        this.view =view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * useruid comes from the caller, not from UserStore. The optional fields are added only when
     * StringUtils2.isBlank says they are not blank: for example, changedata "" with rreason "late"
     * sends id, useruid, state and rreason only.
     */
    public void updateState(long id,long useruid,int state,String changedata,String rreason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateUserAdjustmentState",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("id", id);
        jsonObject.put("useruid", useruid);
        jsonObject.put("state", state);
        if (!StringUtils2.isBlank(changedata)) {
            // The changedata argument is sent under the key changedate.
            jsonObject.put("changedate", changedata);
        }
        if (!StringUtils2.isBlank(rreason)) {
            jsonObject.put("rreason", rreason);
        }

        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The requested state is not echoed back to the view, unlike in
                // AbsenceApplicationModel.
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Success only hides loading. Error text from either the server or the
                    // transport goes to showUserAdjustmentMessage.
                    view.hideUserAdjustmentLoading();
                }else {
                    view.showUserAdjustmentMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showUserAdjustmentMessage(errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
