/*
 * Requests getThisMonthSaleData for the current user, optionally filtered by area and store, and
 * shows the parsed CurrentMonthSaleDataBean in a MonthSaleView. Unlike most presenters here, it
 * holds no activity. Replies are therefore judged only by CommonUtils.isSuccess and are never
 * passed to handleResponse. Every failure path ends in showMonthSaleError.
 */
package com.zalterix.cloud.presenter.home;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.CurrentMonthSaleDataBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.MonthSaleView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 首页当月销售额统计
 */

public class CurrentMonthSalePresenter {
    private MonthSaleView view;
    private JsonRequester model;

    public CurrentMonthSalePresenter(MonthSaleView view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取本月销售统计数据
     * @param areaId 区域id
     * @param storeId 门店id
     */
    public void loadCurrentMonthSale(long areaId, long storeId) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getThisMonthSaleData",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Ids of 0 or below are not sent, so loadCurrentMonthSale(0, 0) queries with useruid
        // alone, while (5, 0) adds only areauid.
        if (areaId > 0) {
            data.put("areauid", areaId);
        }
        if (storeId > 0) {
            data.put("storeuid", storeId);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getCurrentSaleData  " + data);
                        // A blank body gets the retry text, whereas a null bean below gets the
                        // no-data text, so the two cases read differently to the user.
                        if (StringUtils2.isBlank(data)) {
                            view.showMonthSaleError("获取数据失败，请重试");
                            return;
                        }
                        // 转换成json对象
                        JSONObject json = JSONObject.parseObject(data);
                        if (CommonUtils.isSuccess(json)) {
                            // 解析数据
                            CurrentMonthSaleDataBean saleData = JsonUtils.parseObject(data, CurrentMonthSaleDataBean.class);
                            if (saleData != null) {
                                view.showSaleData(saleData);
                            } else {
                                view.showMonthSaleError("暂无数据");
                            }
                        } else {
                            // A reply that isSuccess rejects shows whatever getErrorMessage
                            // extracts from it.
                            view.showMonthSaleError(CommonUtils.getErrorMessage(json));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // errorCode is ignored; only the message is shown.
                        view.showMonthSaleError(errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
