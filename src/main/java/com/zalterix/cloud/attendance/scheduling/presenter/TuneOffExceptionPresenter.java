/*
 * Sends a "switchRest" request that moves a user's rest date at a store to another date, then
 * reports onFinish or onError to a CancelCallback. The reply is checked for blank text and then
 * with CommonUtils.handleResponse, and no payload is read. Transport errors are logged before
 * being forwarded.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.CancelCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 换休
 */
public class TuneOffExceptionPresenter {
    private CancelCallback view;
    private JsonRequester model;
    private Activity activity;

    public TuneOffExceptionPresenter(Activity activity,CancelCallback view) {
        this.activity=activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * rest is sent as "restdate" and to as "todate", both as the caller's strings unchanged.
     */
    public void switchRestDates(long useruid, long storeuid, String rest,String to) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("switchRest", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("restdate", rest);
        jsonObject.put("todate", to);
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                LogUtil.info("TuneOffExceptionPresenter  " + result);
                // A blank reply gives a fixed message and stops before parsing.
                if (StringUtils2.isBlank(result)) {
                    view.onError("操作失败,请重试");
                    return;
                }
                // This local jsonObject shadows the request object of the same name in the
                // enclosing method. Inside handleResult it refers to the parsed reply.
                JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.onFinish();
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The transport message is logged and then forwarded; the numeric code is dropped.
                LogUtil.info("TuneOffExceptionPresenter  " + msg);
                view.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
