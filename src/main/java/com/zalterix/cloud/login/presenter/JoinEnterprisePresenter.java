/*
 * Sends a caller-built request to join an enterprise and tells a PostSaveCallback how it went.
 * Unlike the other presenters here, it builds no JSON itself: joinEnterprise only wraps the given
 * string with RequestData.getRequestBody. The reply is not checked for a success flag.
 */
package com.zalterix.cloud.login.presenter;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.post.callback.PostSaveCallback;

public class JoinEnterprisePresenter {

    private PostSaveCallback view;
    private JsonRequester client;

    public JoinEnterprisePresenter(PostSaveCallback view) {
        this.view = view;
        client = new JsonRequesterImpl();
    }

    /**
     * body must already be the full JSON request text, including the request code and any session
     * fields, since nothing is added here.
     */
    public void joinEnterprise(String body) {
        client.sendRequest(RequestData.getInstance().getRequestBody(body), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                view.onSaveFailed(e);
            }

            public void parseResponse(String responseBody) {
                if (StringUtils2.isBlank(responseBody)) {
                    view.onSaveFailed("加入企业失败");
                    return;
                }
                // Any non-blank body goes to onSaveSuccess unparsed, which leaves the view to
                // decide whether it holds an error.
                view.onSaveSuccess(responseBody);
            }

            @Override
            public void onFinish() {

            }
        });


    }
}
