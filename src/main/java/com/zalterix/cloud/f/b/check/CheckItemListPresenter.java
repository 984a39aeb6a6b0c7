/*
 * Fetches the list of check items from a caller-built request and passes the raw reply or a
 * failure message to a ValueCallback.
 */
package com.zalterix.cloud.f.b.check;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.ValueCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 巡店项目列表数据获取逻辑处理
 */
public class CheckItemListPresenter {
    private ValueCallback view;
    private JsonRequester network;

    public CheckItemListPresenter(ValueCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * Every reply is logged before it is checked. Blank replies and transport errors become a
     * message on onSuccess, and the unparsed reply goes to onError.
     */
    public void loadCheckItemList(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("getCheckItemList--" + json);
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onSuccess("加载数据失败");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                // The empty-string prefix makes a null error arrive as the text null.
                view.onSuccess("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
