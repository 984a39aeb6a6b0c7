/*
 * Builds a "getDailyMoney" request from the logged-in user's session, the requested type and
 * optional area and store filters, then sends it through a JsonRequester. The reply arrives
 * asynchronously through an ApiCallback, so fetchDailyMoney returns before the StoreAmountCallback
 * hears anything. A parsed amount goes to showAmount, and transport errors, blank replies and
 * rejected replies go to showAmountError. The Activity is kept only to pass to
 * CommonUtils.handleResponse when the reply is checked.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.mvp.store.view.StoreAmountCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取每日金额
 */

public class DailyMoneyFetcher {

    private Activity activity;
    private StoreAmountCallback view;
    private JsonRequester requester;

    public DailyMoneyFetcher(Activity activity, StoreAmountCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * A filter whose uid is zero or below is left out of the request entirely. For example,
     * areaUid 0 with storeUid 12 sends useruid, type and "storeuid":12 but no "areauid" key. type
     * is sent as given.
     */
    public void fetchDailyMoney(int type, long areaUid, long storeUid){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getDailyMoney", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("type", type);
        if (areaUid > 0) {
            params.put("areauid", areaUid);
        }
        if (storeUid > 0) {
            params.put("storeuid", storeUid);
        }
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The requester's result is treated as the raw response text and cast to String
                // before parsing.
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showAmountError(msg);
            }

            @Override
            public void onFinish() {

            }


            // A blank body is reported with a fixed retry message before any JSON parsing is
            // attempted.
            public void onResponse(String response) {
                LogUtil.info("getDailyMoney   " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showAmountError("获取数据失败，请重试");
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    if (jsonObj.containsKey("dailymoney")) {
                        double amount = jsonObj.getDouble("dailymoney");
                        view.showAmount(amount);
                    } else {
                        // An accepted reply that lacks "dailymoney" is shown as an amount of 0.00
                        // rather than as an error.
                        view.showAmount(0.00);
                    }
                } else {
                    view.showAmountError(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }
}
