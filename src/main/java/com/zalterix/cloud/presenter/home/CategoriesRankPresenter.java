/*
 * Fetches getProClassSales data for the current user, optionally narrowed by date, area and store,
 * and gives a CategoriesRankBean list to a CategoryRankView. The request is logged before it is
 * sent. On reply, the check depends on whether the presenter holds an activity:
 * CommonUtils.isSuccess when activity is null, otherwise CommonUtils.handleResponse with it. After
 * that check, both paths read items and route empty lists, filled lists and rejections the same
 * way.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.CategoriesRankBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.CategoryRankView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 首页商品分类排名
 */

public class CategoriesRankPresenter {
    /**
     * May be null: handleSuccess tests it and uses isSuccess instead of handleResponse in that
     * case, so a null activity is a handled mode.
     */
    private Activity activity;
    private CategoryRankView view;
    private JsonRequester model;

    public CategoriesRankPresenter(Activity activity, CategoryRankView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取商品分类排名
     * @param areaId 区域Id
     * @param storeId 门店Id
     * @param month 查询日期
     */
    public void loadCategoriesRank(long areaId, long storeId, String month) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getProClassSales",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // The month argument is sent under the key selectdate, not month, and is omitted when
        // blank.
        if (!StringUtils2.isBlank(month)) {
            data.put("selectdate", month);
        }
        // areauid and storeuid are independent, so both, either or neither may be sent; for
        // example, areaId 3 with storeId 0 sends only areauid.
        if (areaId > 0) {
            data.put("areauid", areaId);
        }
        if (storeId > 0) {
            data.put("storeuid", storeId);
        }
        LogUtil.info("getCategoriesRank  " + data.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getCategoriesRank  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showError("获取数据失败，请重试", 5);
                            return;
                        }
                        JSONObject jo = JSON.parseObject(data);
                        // The two branches are identical apart from the acceptance check, so any
                        // edit to list handling must be made in both.
                        if (activity == null) {
                            if (CommonUtils.isSuccess(jo)) {
                                String items = jo.getString("items");
                                List<CategoriesRankBean> ranks = JsonUtils.parseList(items, CategoriesRankBean.class);
                                // Code 3 signals a null or empty list; code 5 covers blank bodies,
                                // rejections and transport errors.
                                if (ranks != null && ranks.size() > 0) {
                                    view.showRanks(ranks);
                                } else {
                                    view.showError("暂无数据", 3);
                                }
                            } else {
                                view.showError(CommonUtils.getErrorMessage(jo), 5);
                            }
                        } else {
                            if (CommonUtils.handleResponse(jo, activity)) {
                                String items = jo.getString("items");
                                List<CategoriesRankBean> ranks = JsonUtils.parseList(items, CategoriesRankBean.class);
                                if (ranks != null && ranks.size() > 0) {
                                    view.showRanks(ranks);
                                } else {
                                    view.showError("暂无数据", 3);
                                }
                            } else {
                                view.showError(CommonUtils.getErrorMessage(jo), 5);
                            }
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Transport errors are not logged, and the message is shown with code 5.
                        view.showError(errorMessage, 5);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
