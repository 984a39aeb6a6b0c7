/*
 * Fetches delivery detail for an area with "getAreaStoreDailys", sending the current user's
 * session data, a type and an optional area uid. There is no store filter here. The outgoing
 * parameters and the reply are both logged under the same tag. On an accepted reply the whole
 * response body is mapped to a single DeliveryDetailBean for
 * DeliveryDetailCallback.showDeliveryDetail. All errors, including transport errors, blank bodies,
 * rejected replies and failed mapping, are reported through showDeliveryMessage.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.mvp.store.view.DeliveryDetailCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取配送明细
 */

public class DeliveryDetailFetcher {
    private Activity activity;
    private DeliveryDetailCallback view;
    private JsonRequester requester;

    public DeliveryDetailFetcher(Activity activity, DeliveryDetailCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * An areaUid of zero or below leaves "areauid" out, so the request carries only useruid and
     * type alongside the common data.
     */
    public void fetchDeliveryDetail(int type, long areaUid){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getAreaStoreDailys", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("type", type);
        if (areaUid > 0) {
            params.put("areauid", areaUid);
        }
        // Logs the request parameters before sending, under the same tag as the response log, so a
        // request and its reply can be matched in the log.
        LogUtil.info("getDeliveryDetailData  " + params.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showDeliveryMessage(msg);
            }

            @Override
            public void onFinish() {

            }


            public void onResponse(String response) {
                LogUtil.info("getDeliveryDetailData  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showDeliveryMessage("获取数据失败，请重试");
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    // The full response text is mapped, not a nested field. The bean's fields are
                    // therefore read from the same top-level object that handleResponse examined.
                    DeliveryDetailBean info = JsonUtils.parseObject(response, DeliveryDetailBean.class);
                    // A null mapping result is treated as a failed load and shown with the generic
                    // retry message instead of being passed to the view.
                    if (info != null) {
                        view.showDeliveryDetail(info);
                    } else {
                        view.showDeliveryMessage("获取数据失败，请重试");
                    }
                } else {
                    view.showDeliveryMessage(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }
}
