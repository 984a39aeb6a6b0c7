/*
 * Requests per-class daily delivery amounts with "getProClassDailys", sending the current user's
 * session data, a type and optional area and store filters. On an accepted reply the "items" array
 * is mapped to DeliveryAmountBean objects and passed to
 * DeliveryAmountCallback.showDeliveryAmounts. Every failure path ends in showDeliveryError:
 * transport errors, blank bodies, replies rejected by CommonUtils.handleResponse and lists that
 * could not be parsed. The Activity is held only for handleResponse, and the requester is created
 * once per fetcher and reused for each call.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.DeliveryAmountBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.mvp.store.view.DeliveryAmountCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 配送金额
 */

public class DeliveryAmountFetcher {
    private Activity activity;
    private DeliveryAmountCallback view;
    private JsonRequester requester;

    public DeliveryAmountFetcher(Activity activity, DeliveryAmountCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * The filters follow the same rule as the other store fetchers, so a uid of zero or below
     * omits its key. For example, areaUid 5 with storeUid 0 sends "areauid":5 and no "storeuid".
     */
    public void fetchDeliveryAmounts(int type, long areaUid, long storeUid){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getProClassDailys", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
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
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showDeliveryError(msg);
            }

            @Override
            public void onFinish() {

            }


            // Checks the reply in a fixed order: blank text, then handleResponse, then list
            // parsing. Each step short-circuits into showDeliveryError with its own message.
            public void onResponse(String response) {
                LogUtil.info("getDeliveryAmount  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showDeliveryError("获取数据失败，请重试");
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    List<DeliveryAmountBean> list = JsonUtils.parseList(jsonObj.getString("items"),
                            DeliveryAmountBean.class);
                    // Only a null parse result counts as failure, so an empty "items" array still
                    // reaches showDeliveryAmounts as an empty list.
                    if (list != null) {
                        view.showDeliveryAmounts(list);
                    } else {
                        view.showDeliveryError("获取数据失败，请重试");
                    }
                } else {
                    view.showDeliveryError(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }
}
