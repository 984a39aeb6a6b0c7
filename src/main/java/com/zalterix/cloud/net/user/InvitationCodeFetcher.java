/*
 * Fetches the current user's inviting code with "getInvitingCode", sending only the common session
 * data. After CommonUtils.handleResponse accepts the reply, the "invitingcode" string is read. A
 * blank code ends with a fixed message through showMarkMessage, and a non-blank code is passed to
 * the view through showMarkError. Transport errors and rejected replies also go to
 * showMarkMessage. The Activity is held only for handleResponse.
 */
package com.zalterix.cloud.net.user;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.NotifyMarkCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取邀请码加载
 */

public class InvitationCodeFetcher {

    private NotifyMarkCallback view;
    private Activity activity;
    private JsonRequester requester;

    public InvitationCodeFetcher(Activity activity, NotifyMarkCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * Unlike most requests here, no useruid or other parameter is added beyond what
     * getCommRequestData supplies.
     */
    public void fetchInvitationCode(){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getInvitingCode", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showMarkMessage(msg);
            }

            @Override
            public void onFinish() {

            }


            public void onResponse(String response) {
                LogUtil.info("getInvitationCode--->" + response);
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    // Only the "invitingcode" field is read, and any other fields in the accepted
                    // reply are ignored.
                    String code = jsonObj.getString("invitingcode");
                    // A blank code stops here with a fixed message, so showMarkError only ever
                    // receives non-blank code text.
                    if (StringUtils2.isBlank(code)) {
                        view.showMarkMessage("分享失败");
                        return;
                    }
                    view.showMarkError(code);
                } else {
                    view.showMarkMessage(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }
}
