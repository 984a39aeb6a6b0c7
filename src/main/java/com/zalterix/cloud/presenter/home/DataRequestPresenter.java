/*
 * Sends a request body built by the caller and forwards the raw reply text, or a failure message,
 * to a HomeMessageView without parsing it. It also implements Presenter, whose start and stop only
 * notify the view.
 */
package com.zalterix.cloud.presenter.home;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.HomeMessageView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.utils.StringUtils2;

public class DataRequestPresenter implements Presenter{

    private HomeMessageView view;
    private JsonRequester model;

    public DataRequestPresenter(HomeMessageView view) {
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * The body is sent as given, so the caller must already have put in the method name,
     * credentials and parameters. A blank reply is reported as "暂无数据" through showFailure instead
     * of being passed on.
     */
    public void loadData(RequestBody body){
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                view.showFailure(error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                if (StringUtils2.isBlank(json)) {
                    view.showFailure("暂无数据");
                } else {
                    view.showSuccess(json);
                }
            }
        });
    }

    /**
     * start and stop send no request. They only call the view's onSuccess and onFailure hooks.
     */
    @Override
    public void start() {
        view.onSuccess();
    }

    @Override
    public void stop() {
        view.onFailure();
    }
}
