/*
 * Resends check data from a caller-built request and passes the outcome to a ReadCallback.
 */
package com.zalterix.cloud.f.b.check;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.ReadCallback;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 提交数据发送逻辑
 */

public class CheckSubmitPresenter {
    private ReadCallback view;
    private JsonRequester network;

    public CheckSubmitPresenter(ReadCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * Nothing is added to requestData before sending. A blank reply gives a failure-and-retry
     * message on onSuccess, a transport error passes its own message there too, and a non-blank
     * reply reaches onError raw.
     */
    public void submitCheckRetry(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onSuccess("提交失败，请重试");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                // The empty-string prefix turns a null error into the text null.
                view.onSuccess("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
