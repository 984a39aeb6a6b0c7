/*
 * Submits one attendance appeal for the signed-in user and reports the result to a
 * PunchMessageView. submitAppeal builds the common "submitAttendanceAppeal" request from
 * UserStore's current user, adds the auditor, reason and date, and sends it through a
 * JsonRequester. The callback sends an accepted reply to hideLoading, and a blank reply, a
 * rejection or a transport error to showMessage.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.punch.PunchMessageView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AppealPresenter {

    private Activity activity;
    private JsonRequester model;
    private PunchMessageView view;

    public AppealPresenter(Activity activity, PunchMessageView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    public void submitAppeal(long uid, String content, String date) {
        // The current user's getEnCode value, token and useruid all come from UserStore, so a user
        // must be signed in before this is called.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("submitAttendanceAppeal", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // The uid argument fills the auditor field. The appealing user comes from the session on
        // the line above.
        jsonObject.put("auditor", uid);
        jsonObject.put("appealreason", content);
        jsonObject.put("appealdate", date);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the requester delivers the reply as a String; any other type
                // would throw ClassCastException.
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("AbnormlAppealsPresenter  " + data);
                // A blank reply is treated as a failure before parsing, so JSON.parseObject is
                // never handed it.
                if (StringUtils2.isBlank((CharSequence) data)) {
                    view.showMessage("提交失败，请重试");
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.info("AbnormlAppealsPresenter " + msg);
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}
