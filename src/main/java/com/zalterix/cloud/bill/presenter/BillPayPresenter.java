/*
 * Submits a payment for a bill and reports only success or failure through a BillActionCallback.
 * payOrder builds a payOrder request with the current user's credentials and uid and sends it
 * through a JsonRequesterImpl. When the response is accepted, it calls view.onFinish with no data
 * from the response.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.BillActionCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import okhttp3.RequestBody;

/**
 * @desc 支付....
 */

public class BillPayPresenter {

    private Activity activity;
    private JsonRequester model;
    /**
     * The view's onFinish is the only success signal. onError carries a transport error, a fixed
     * message for a blank body, or the server's message.
     */
    private BillActionCallback view;

    public BillPayPresenter(Activity activity, BillActionCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * buid identifies the bill, dicCode is sent as dictcode and amount as paymentdebit. All three
     * are sent every time, with no -1 checks. A transport error string reaches onError unchanged.
     */
    public void payOrder(int buid, int dicCode, double amount) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("payOrder", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("buid", buid);
        jsonObject.put("dictcode", dicCode);
        jsonObject.put("paymentdebit", amount);
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onError(error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.onError("支付失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // This is the view's onFinish, which signals a completed payment. The
                    // ApiCallback.onFinish override above is empty and does not call it.
                    view.onFinish();
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }
}
