/*
 * Submits an objection to a monthly sales target, carrying proposed money, price and amount plus
 * an optional explanation. The caller supplies both the Activity, used only for
 * CommonUtils.handleResponse, and a separate DoubtToastView, so the two may be different objects.
 * submitDoubt builds the request from the session and its arguments, logs it, and sends it through
 * a JsonRequesterImpl. The callback ends in dismissToast on success or showToast with a message on
 * any failure; the reply body is never parsed into data.
 */
package com.zalterix.cloud.salestarget;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.DoubtToastView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SalesDoubtPresenter {

    private JsonRequester requestClient;
    private DoubtToastView view;
    private Activity activity;

    public SalesDoubtPresenter(Activity activity, DoubtToastView view) {
        this.activity = activity;
        this.view = view;
        this.requestClient = new JsonRequesterImpl();
    }

    /**
     * 销售任务异议
     */
    public void submitDoubt(long areauid, long storeuid, long tuid, double tmoney, double tprice, double tamount, String textReason) {
        // Arguments run area, store, tuid. MemberDoubtPresenter.submitDoubt takes tuid first, and all three are
        // long, so a swap still compiles.
        JSONObject requestData = RequestData.getInstance().getCommRequestData("subMonthSalesTgDoubt", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // The user id always comes from the session rather than from the arguments.
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // A non-positive area or store id leaves that key out; for example, areauid 5 with
        // storeuid 0 sends areauid=5 only.
        if (areauid > 0) {
            requestData.put("areauid", areauid);
        }
        if (storeuid > 0) {
            requestData.put("storeuid", storeuid);
        }
        requestData.put("tuid", tuid);
        // The three proposed values are sent under d_money, d_price and d_amount whatever their
        // sign or size, including 0.0.
        requestData.put("d_money", tmoney);
        requestData.put("d_price", tprice);
        requestData.put("d_amount", tamount);
        // A null or blank reason omits doubtexplan rather than sending it empty.
        if (!StringUtils2.isBlank(textReason)) {
            requestData.put("doubtexplan", textReason);
        }
        LogUtil.info("doubtSalesTarget--->" + requestData.toString());
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                // The cast assumes a String body; any other type throws ClassCastException here.
                handleBody((String) data);
            }

            public void handleBody(String result) {
                LogUtil.info("doubtSalesTarget  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showToast("提交失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // dismissToast is the only call the view gets on success.
                        view.dismissToast();
                    } else {
                        view.showToast(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("doubtSalesTarget  ", message);
                view.showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
