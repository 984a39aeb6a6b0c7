/*
 * Sends a JSON request exactly as the caller built it and reports only success or failure to a
 * FieldCallback, reading no data from the reply. Unlike the other presenters here, it adds no
 * method name or user credentials itself, so everything the request carries comes from the
 * caller's object.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.FieldCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class RequestJsonPresenter {
    private JsonRequester model;
    private Activity activity;
    private FieldCallback view;

    public RequestJsonPresenter(Activity activity, FieldCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * request.toString() is used for the body. A null request therefore logs "requestJSON--null"
     * and then throws NullPointerException before anything is sent.
     */
    public void submitRequest(JSONObject request) {
        LogUtil.info("requestJSON--" + request);
        model.sendRequest(RequestData.getInstance().getRequestBody(request.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                JSONObject jsonResult = JSON.parseObject(result);
                // Success only triggers onLoaded and the reply's payload is ignored. Server
                // rejections and transport errors both end in onFail, with the server's error
                // message or the transport message.
                if (CommonUtils.handleResponse(jsonResult, activity)) {
                    view.onLoaded();
                } else {
                    view.onFail(CommonUtils.getErrorMessage(jsonResult));
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.onFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
