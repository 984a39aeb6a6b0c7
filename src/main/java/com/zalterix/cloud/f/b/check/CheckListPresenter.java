/*
 * Loads the store check list from a request string built by the caller and reports to a
 * StatusCallback without decoding the reply.
 */
package com.zalterix.cloud.f.b.check;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.StatusCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 巡店列表加载逻辑控制
 */

public class CheckListPresenter {
    private StatusCallback view;
    private JsonRequester network;

    public CheckListPresenter(StatusCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * requestData is wrapped by RequestData.getRequestBody and sent unchanged. The raw reply is
     * logged; blank input then yields a failure message on onSuccess, and anything else is passed
     * to onError for the view to parse.
     */
    public void loadCheckList(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("getCheckList--->" + json);
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onSuccess("获取数据失败");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onSuccess("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
