/*
 * Requests the getStoreRestDayCount summary for one store and month and delivers it as a
 * StoreRestDayCountBean. loadStoreRestDayCount sends the store, the month and the caller-built
 * items in one request. Its callback gives the view either onRestDayCount with the parsed bean or
 * onEmpty.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.StoreRestDayCountBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.StoreRestDayCountCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 门店假日统计
 */
public class StoreRestDayCountPresenter {

    private Activity activity;
    private StoreRestDayCountCallback view;
    private JsonRequester api;

    public StoreRestDayCountPresenter(Activity activity, StoreRestDayCountCallback view) {
        this.activity = activity;
        this.view = view;
        api = new JsonRequesterImpl();
    }

    /**
     * 获取门店假日统计
     */
    public void loadStoreRestDayCount(long storeuid, String querymonth, JSONArray items) {
        // querymonth is sent as the caller's string and items as the caller's JSONArray; neither
        // is checked here.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "getStoreRestDayCount",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("querymonth", querymonth);
        jsonObject.put("items", items);
        LogUtil.info("getStoreRestDayCount" + "-->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance()
                .getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors reach the view as onEmpty with no message, the same as an empty
                // or rejected reply.
                view.onEmpty();

            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("getStoreRestDayCount" + "---" + result);
                // Every failure path ends in onEmpty, so a blank reply, a rejected reply and a
                // null bean all look alike to the view, and it gets no reason to show.
                if (StringUtils2.isBlank(result)) {
                    view.onEmpty();
                } else {
                    final JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The bean is parsed from the whole reply text, not from a sub-field. Its
                        // fields therefore map to top-level keys of the response, the same object
                        // handleResponse just checked.
                        StoreRestDayCountBean data = JsonUtils.parseObject(result, StoreRestDayCountBean.class);
                        if (data != null) {
                            view.onRestDayCount(data);
                        } else {
                            view.onEmpty();
                        }
                    } else {
                        view.onEmpty();
                    }
                }
            }
        });
    }
}
