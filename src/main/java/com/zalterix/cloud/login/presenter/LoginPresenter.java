/*
 * Sends a prebuilt login request and passes results and navigation events to a PostDetailCallback
 * view. login takes an okhttp RequestBody that the caller has already built. Transport errors and
 * blank bodies go to showDetailMessage, and any other body goes unparsed to showDetailError. The
 * Presenter lifecycle methods and the two navigation methods each make a single view call.
 */
package com.zalterix.cloud.login.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.post.callback.PostDetailCallback;

public class LoginPresenter implements Presenter {

    private PostDetailCallback view;
    private JsonRequester client;

    public LoginPresenter(PostDetailCallback view) {
        this.view = view;
        client = new JsonRequesterImpl();
    }


    /**
     * The body is sent exactly as given, with no RequestData wrapping or added fields.
     */
    public void login(RequestBody body) {
        client.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                view.showDetailMessage(e);
            }

            public void parseResponse(String responseBody) {
                if (StringUtils2.isBlank(responseBody)) {
                    view.showDetailMessage("登录失败");
                    return;
                }
                // A non-blank body is passed through raw, so the view must parse it and tell a
                // successful login from an error reply.
                view.showDetailError(responseBody);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * start, stop, toForgetPassword and toRegister only forward to the view and hold no state.
     */
    @Override
    public void start() {
        view.onSuccess();
    }

    @Override
    public void stop() {
        view.onFailure();
    }

    public void toForgetPassword() {
        view.onDetailRefresh();
    }

    public void toRegister() {
        view.onDetailClosed();
    }
}
