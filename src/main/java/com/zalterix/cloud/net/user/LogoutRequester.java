/*
 * Tells the server the current user is logging out by sending "userLogout" with the session's
 * useruid. The result is not reported to the caller: no callback is taken, and both the reply text
 * and any transport error are only written to the log. Each LogoutRequester creates its own
 * requester in the constructor.
 */
package com.zalterix.cloud.net.user;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;

public class LogoutRequester {
    private JsonRequester requester;

    public LogoutRequester() {
        requester = new JsonRequesterImpl();
    }

    /**
     * UserStore is read synchronously while the parameters are built. The current user must still
     * be set when logout() is called, even though the reply is handled later.
     */
    public void logout(){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("userLogout", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                LogUtil.info("userLogout  " + msg);
            }

            @Override
            public void onFinish() {

            }


            public void onResponse(String response) {
                LogUtil.info("userLogout  " + response);
            }
        });
    }

}
