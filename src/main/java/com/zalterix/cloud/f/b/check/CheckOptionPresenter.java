/*
 * Fetches check options from a caller-built request and forwards the result to a ToggleCallback
 * unparsed.
 */
package com.zalterix.cloud.f.b.check;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.ToggleCallback;
import com.zalterix.cloud.utils.StringUtils2;

public class CheckOptionPresenter {
    private ToggleCallback view;
    private JsonRequester network;

    public CheckOptionPresenter(ToggleCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * A blank reply gives a failure message on onSuccess, and a non-blank one goes to onError as
     * raw JSON.
     */
    public void loadCheckOptions(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onSuccess("获取数据失败");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                // The message is passed here without the empty-string prefix, so a null error
                // reaches the view as null.
                view.onSuccess(error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
