/*
 * Requests a store's productivity figures for a date range, given an expected daily sales amount,
 * and delivers them as a single DaySalesBean. After CommonUtils.handleResponse accepts the parsed
 * JSON, the whole reply body is mapped onto the bean, not an items field. A rejected response, a
 * null bean and a transport error each reach the view through onError with a message.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.DaySalesCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.DaySalesBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class DaySalesPresenter {

    private Activity activity;
    private DaySalesCallback view;
    private JsonRequester requester;

    public DaySalesPresenter(Activity activity, DaySalesCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * daySales is sent under the rjyye key as a double, so a value of 1200.5 is posted unrounded.
     */
    public void loadDaySales(long storeId, String startDate, String endDate, double daySales){
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getStoreProductivity", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeId);
        data.put("startdate", startDate);
        data.put("enddate", endDate);
        data.put("rjyye", daySales);
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("getDaySales--->" + response);
                JSONObject json = JSON.parseObject(response);
                if (CommonUtils.handleResponse(json, activity)) {
                    // The raw string is parsed a second time here, into the bean type, instead of
                    // reusing the JSONObject from the success check.
                    DaySalesBean mBean = JsonUtils.parseObject(response, DaySalesBean.class);
                    if (mBean != null) {
                        view.onDaySales(mBean);
                    } else {
                        view.onError("获取数据失败，请重试");
                    }
                } else {
                    view.onError(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int status, String message) {
                // The status code is ignored and only the message is forwarded.
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
