/*
 * Loads the getStoreShiftInfo shift list for one store and hands it to a StoreShiftCallback.
 * loadStoreShifts sends a request holding only the store uid on top of the user's code and token.
 * The anonymous callback parses the items array into StoreShiftBean objects.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.StoreShiftCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;

import java.util.List;

/**
 * 门店班次
 */
public class StoreShiftPresenter {

    private Activity activity;
    private StoreShiftCallback view;
    private JsonRequester api;

    public StoreShiftPresenter(Activity activity, StoreShiftCallback view) {
        this.activity = activity;
        this.view = view;
        api = new JsonRequesterImpl();
    }

    public void loadStoreShifts(long storeuid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreShiftInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeuid);
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {
                // There is no blank check before parsing, so a blank body is passed straight to
                // JSON.parseObject and CommonUtils.handleResponse.
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<StoreShiftBean> items = JsonUtils.parseList(jsonObject.getString("items"), StoreShiftBean.class);
                    // An empty items array is told apart from a failed parse: [] gives the
                    // no-shifts message and null gives the load-failure message, both with 5.
                    if (items != null) {
                        if (items.size() > 0) {
                            view.onStoreShifts(items);
                        } else {
                            view.onError("该门店暂无班次", 5);
                        }
                    } else {
                        view.onError("获取门店班次失败，请重试", 5);
                    }
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors forward the requester's text and also pass 5, so every error
                // path here uses the same number.
                view.onError(error, 5);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
