/*
 * Signs the current user in to or out of a training course and reports the result on a
 * TrainingActionView. signIn and signOut build requests with the same useruid and courseuid keys,
 * differing only in the method name. Both send through the shared JsonRequesterImpl, each with its
 * own callback. On an accepted reply, sign-in calls showEmpty and sign-out calls hideEmpty. A
 * blank reply shows a fixed message, and errors or rejected replies show the returned message.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.TrainingActionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

public class TrainSignPresenter {
    private JsonRequester requester;
    private Activity activity;
    private TrainingActionView view;


    public TrainSignPresenter(Activity activity, TrainingActionView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * Only useruid and courseuid are added beyond the common fields. The presenter stores nothing
     * about the sign-in itself.
     */
    public void signIn(long courseUid){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("signInTraining", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("courseuid", courseUid);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {
                // A blank reply is reported before parsing, so JSON.parseObject is not reached.
                // The fixed message used here differs from the one in signOut.
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("\u7b7e\u5230\u5931\u8d25");
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                // Success is shown through showEmpty rather than a message, and no data is read
                // from the reply.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.showEmpty();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }


    /**
     * Mirrors signIn but uses the signOutTraining method. The two calls share the requester but
     * not a callback, so their replies are handled independently.
     */
    public void signOut(long courseUid){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("signOutTraining", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("courseuid", courseUid);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("\u7b7e\u9000\u5931\u8d25");
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // hideEmpty is the counterpart of the showEmpty call made after a successful
                    // sign-in.
                    view.hideEmpty();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

}
