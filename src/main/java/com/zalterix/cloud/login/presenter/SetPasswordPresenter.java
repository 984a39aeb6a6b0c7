/*
 * Sends a prebuilt set-password request and reports to a PostSelectCallback view. setPassword
 * forwards the given RequestBody unchanged. Transport errors and blank replies go to
 * onPostCleared, and any other reply goes raw to onPostSelected without a success-flag check.
 * start and stop only trigger the view's onSuccess and onFailure.
 */
package com.zalterix.cloud.login.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.post.callback.PostSelectCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SetPasswordPresenter implements Presenter {

    private PostSelectCallback view;
    private JsonRequester client;

    public SetPasswordPresenter(PostSelectCallback view) {
        this.view = view;
        client = new JsonRequesterImpl();
    }

    /**
     * The caller builds the full request body, including the request code and fields; nothing is
     * added here.
     */
    public void setPassword(RequestBody body) {
        client.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            @Override
            public void onError(int code, String e) {
                view.onPostCleared(e);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("onSuccess-->" + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.onPostCleared("设置密码失败");
                    return;
                }
                // The view receives the unparsed body and must decide whether it reports success.
                view.onPostSelected(responseBody);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void stop() {
        view.onFailure();
    }

    @Override
    public void start() {
        view.onSuccess();
    }
}
