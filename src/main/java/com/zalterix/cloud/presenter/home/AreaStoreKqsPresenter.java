/*
 * Requests getAreaStoreKqs for an area and an optional month and delivers the parsed
 * AreaStoreKqsBean to an AreaAttendanceView. The request always has useruid and the common fields
 * from the current user's code and token; areauid and month are added only when they carry a
 * value. A blank body or a null parse ends in the retry message. A reply rejected by
 * CommonUtils.handleResponse shows its server message, and an accepted one goes to showDetail.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.AreaStoreKqsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.AreaAttendanceView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取区域下门店出勤率、员工数等数据
 */

public class AreaStoreKqsPresenter {
    private Activity activity;
    private AreaAttendanceView view;
    private JsonRequester model;

    public AreaStoreKqsPresenter(Activity activity, AreaAttendanceView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取区域下门店出勤率、员工数等数据    getAreaStoreKqs
     * @param areaId 区域Id
     * @param month 月份
     */
    public void loadAreaStoreKqs(long areaId, String month) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getAreaStoreKqs",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Both filters are optional. With areaId 0 and a null or blank month, the request holds
        // only useruid and the common fields; with areaId 12 and a month given, both areauid and
        // month are added.
        if (areaId > 0) {
            data.put("areauid", areaId);
        }
        if (!StringUtils2.isBlank(month)) {
            data.put("month", month);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getAreaStoreKqs  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showAreaAttendanceMessage("获取数据失败，请重试");
                            return;
                        }

                        JSONObject jo = JSON.parseObject(data);
                        if (CommonUtils.handleResponse(jo, activity)) {
                            // 解析数据
                            AreaStoreKqsBean storeKqs = JsonUtils.parseObject(data, AreaStoreKqsBean.class);
                            if (storeKqs != null) {
                                view.showDetail(storeKqs);
                            } else {
                                view.showAreaAttendanceMessage("获取数据失败，请重试");
                            }

                        } else {
                            view.showAreaAttendanceMessage(CommonUtils.getErrorMessage(jo));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Transport errors are shown without being logged, and errorCode is not
                        // used.
                        view.showAreaAttendanceMessage(errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
