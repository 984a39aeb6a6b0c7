/*
 * Submits user feedback with "subAdvice", sending the mobile number and feedback text together
 * with the current session's common request data. An accepted reply triggers
 * NotifyCallback.onNotifyRefresh with no data, and every failure goes to showNotifyError with a
 * message. The Activity is supplied on each call rather than stored, and is used only by
 * CommonUtils.handleResponse. The requester is created once per submitter.
 */
package com.zalterix.cloud.net.user;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.NotifyCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 意见反馈提交
 */

public class FeedbackSubmitter {

    private NotifyCallback view;
    private JsonRequester requester;

    public FeedbackSubmitter(NotifyCallback view) {
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * mobile and feedback are sent exactly as given, with no length or format checks here, and no
     * useruid is added to the request.
     */
    public void submitFeedback(Activity activity, String mobile, String feedback){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("subAdvice", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("mobile", mobile);
        params.put("advice", feedback);
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                // Transport errors are logged under the same tag as responses before being shown,
                // so both paths appear together in the log.
                LogUtil.info("feedback  " + msg);
                view.showNotifyError(msg);
            }

            @Override
            public void onFinish() {

            }


            public void onResponse(String response) {
                LogUtil.info("feedback  " + response);
                // A blank body is reported as a failed submission with a fixed retry message, and
                // parsing is skipped.
                if (StringUtils2.isBlank(response)) {
                    view.showNotifyError("提交失败，请重试");
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    // Success carries no payload, so the view learns only that the submission was
                    // accepted.
                    view.onNotifyRefresh();
                } else {
                    view.showNotifyError(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }

}
