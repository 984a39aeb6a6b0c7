/*
 * Loads the list of selectable reasons and returns it to a ReasonCallback together with context
 * the caller supplied. loadReasons sends a getReason request holding only the common fields and
 * the user uid. businessId, items and item are not sent to the server. They are captured by the
 * callback and handed back unchanged next to the parsed ResonBean list, so the view can match the
 * reasons to the item it asked about.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.ResonBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.BillDetailViewCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;
import okhttp3.RequestBody;

/**
 * @desc 原因列表...
 */

public class BillReasonPresenter {

    private Activity activity;
    private JsonRequester model;
    private BillDetailViewCallback.ReasonCallback view;

    public BillReasonPresenter(Activity activity, BillDetailViewCallback.ReasonCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * All three parameters are final so the anonymous callback can pass them back to
     * view.onReasons. None of them affects the request body.
     */
    public void loadReasons(final int businessId, final List<BillDetailBean.BillItemsBean> items, final BillDetailBean.BillItemsBean item) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getReason", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                // Transport errors become a plain onError message, with no code.
                view.onError("" + error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    String jsonItems = jsonObject.getString("items");
                    List<ResonBean> results = JsonUtils.parseList(jsonItems, ResonBean.class);
                    // A null list and an empty list both end in onError with the fixed no-data
                    // message. Only a non-empty list reaches onReasons.
                    if (results != null && results.size() > 0) {
                        view.onReasons(results, businessId, items, item);
                    } else
                        view.onError("暂无数据");
                } else {
                    // A rejected response forwards the server's message from getErrorMessage.
                    view.onError("" + CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }
}
