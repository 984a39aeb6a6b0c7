/*
 * Sends a request body built by the caller and passes the raw reply text, or an error message, to
 * a MessageCallback. No JSON parsing or response-code check happens here, so the receiver must
 * interpret the text itself.
 */
package com.zalterix.cloud.presenter.home;

import okhttp3.RequestBody;

import com.zalterix.cloud.attendance.callback.MessageCallback;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class RingChartPresenter {

    private MessageCallback view;

    private JsonRequester model;

    public RingChartPresenter(MessageCallback view){
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * The body must already hold the method name, credentials and parameters; nothing is added
     * here.
     */
    public void loadRingChartData(RequestBody body){

        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                LogUtil.info("RingChartDataPresenter  "+error_msg);
                view.showErrorMessage(error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("RingChartDataPresenter  "+json);
                // Only a blank reply counts as an error. Any non-blank text, including a
                // server-side rejection, goes to showMessage.
                if (StringUtils2.isBlank(json)) {
                    view.showErrorMessage("获取数据失败");
                } else {
                    view.showMessage(json);
                }
            }
        });
    }
}
