/*
 * Sends one remind request for an attendance error application and reports the outcome to a
 * ProgressView. The constructor creates a JsonRequesterImpl as the model. remindKqErrorApply
 * builds a common request from the current session user, adds the user id and the application id,
 * and hands it to the model with an ApiCallback that parses the response text.
 */
package com.zalterix.cloud.attendance.callback.approval;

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
import com.zalterix.cloud.utils.StringUtils2;

public class KqErrorRemindPresenter {

    private Activity activity;
    private ProgressView view;
    private JsonRequester model;

    /**
     * 构造函数
     *
     * @param activity
     * @param view
     */
    public KqErrorRemindPresenter(Activity activity, ProgressView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 发送错误申请考勤提醒
     *
     * @param auid 请求单id
     */
    public void remindKqErrorApply(long auid) {
        // Needs a logged-in user: the encoded code and token both come from UserStore's current
        // user.
        JSONObject requestData = RequestData.getInstance().getCommRequestData("remindKqErrorApply", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("auid", auid);
        model.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to String; handleResult is reached only from here.
                handleResult((String) response);
            }

            public void handleResult(String responseText) {
                // A blank body shows a fixed failure message; only the accepted-response branch
                // calls hideLoading.
                if (StringUtils2.isBlank(responseText)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject response= JSON.parseObject(responseText);
                    // handleResponse, given the activity, decides acceptance; on rejection the
                    // error text taken from the response is shown.
                    if (CommonUtils.handleResponse(response, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage( CommonUtils.getErrorMessage(response));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String e) {
                view.showMessage(e);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
