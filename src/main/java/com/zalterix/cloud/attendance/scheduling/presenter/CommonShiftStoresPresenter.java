/*
 * Requests the getCommonShiftStores list for the signed-in user and hands the result to the
 * scheduling results screen. loadCommonShiftStores builds the request from the shared template
 * with the user's code, token and uid, then sends it through a JsonRequester. Its anonymous
 * callback turns the reply into either a StoreBean list or an error message on the StoreCallback.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultsOfManagementActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.StoreCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class CommonShiftStoresPresenter {

    private ScheduleResultsOfManagementActivity activity;
    private StoreCallback view;
    private JsonRequester api;

    /**
     * The one activity serves both as the context passed to CommonUtils.handleResponse and as the
     * StoreCallback view, so the activity type must implement StoreCallback.
     */
    public CommonShiftStoresPresenter(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
        this.view = activity;
        api = new JsonRequesterImpl();
    }

    public void loadCommonShiftStores() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCommonShiftStores",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // This assumes the requester delivers a String; any other type throws
                // ClassCastException here.
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                view.onError(error);

            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                // A blank reply is reported before parsing, so JSON.parseObject never sees it. A
                // parsed list goes to onStores even when it is empty; only a null parse result is
                // an error.
                if (StringUtils2.isBlank(result)) {
                    view.onError("获取数据失败,请重试");
                } else {
                    final JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<StoreBean> stores = JsonUtils.parseList(jsonObject.getString("items"), StoreBean.class);
                        if (stores != null) {
                            view.onStores(stores);
                        } else {
                            view.onError("获取数据失败,请重试");
                        }
                    } else {
                        view.onError(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }
        });
    }
}
