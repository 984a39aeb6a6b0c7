/*
 * Loads a paged, filterable product list and the product category list, and reports them to a
 * GoodsCallback. Both methods build a RequestData common request with the current user's code,
 * token and uid, add only the filters that were given, and send it through one JsonRequesterImpl.
 * Each response is checked for blank text, parsed with fastjson and gated on
 * CommonUtils.handleResponse. Its "items" array is then parsed into a bean list. Product pages
 * carry the requested page index through to the view, and the index is also reported from
 * onFinish.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.bean.bill.GoodsSortBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.GoodsCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;
import okhttp3.RequestBody;

/**
 * @desc 商品搜索 Presenter
 */

public class BillGoodsPresenter {

    /**
     * Passed to CommonUtils.handleResponse when each response is checked.
     */
    private Activity activity;
    private JsonRequester model;
    private GoodsCallback view;

    public BillGoodsPresenter(Activity activity, GoodsCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * Requests page pageIndex of getProdList with a page size of 15. Each int filter is sent only
     * when it is not -1, and each string only when it is not blank. Passing -1 everywhere with
     * null strings therefore sends just the common fields, uid, page index and size. categroyId
     * travels as prodclassuid and obtId as obtuid.
     */
    public void loadGoodsPage(int storeId, int categroyId, int obtId, String billNo, final int pageIndex, String querystr) {
        JSONObject cbData = RequestData.getInstance().getCommRequestData("getProdList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        cbData.put("useruid", UserStore.getCurrentUser().getLuseruid());
        cbData.put("pageindex", pageIndex);
        cbData.put("pagesize", 15);
        if (storeId != -1)
            cbData.put("storeuid", storeId);
        if (categroyId != -1)
            cbData.put("prodclassuid", categroyId);
        if (obtId != -1)
            cbData.put("obtuid", obtId);
        if (!StringUtils2.isBlank(billNo))
            cbData.put("billno", billNo);
        if (!StringUtils2.isBlank(querystr))
            cbData.put("querystr", querystr);
        RequestBody body = RequestData.getInstance().getRequestBody(cbData.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onCodeError("" + error, 5);
            }

            @Override
            public void onFinish() {
                // The requested index is reported from onFinish rather than from onResponse.
                // pageIndex is final so that this anonymous callback can capture it.
                view.onIndexChanged(pageIndex);
            }

            public void onResponse(String response) {
                LogUtil.info("BillGoodsPresenter--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onCodeError("获取数据失败", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The product list sits under the "items" key. A null result from parseList is
                    // reported with code 5, while an empty list is still passed to onGoodsInfos
                    // along with its page index.
                    String jsonItems = jsonObject.getString("items");
                    List<GoodsInfoBean> results = JsonUtils.parseList(jsonItems, GoodsInfoBean.class);
                    if (results != null) {
                        view.onGoodsInfos(results, pageIndex);
                    } else
                        view.onCodeError("获取数据失败", 5);
                } else {
                    // A rejected response forwards the server's message with code 5, the same code
                    // used for transport errors and a blank body.
                    view.onCodeError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }

    /**
     * Loads the product categories from getProdClass. storeId is sent under the obtuid key, and
     * only when it is not -1. All failures here use the single-argument onError.
     */
    public void loadGoodsSorts(int storeId) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getProdClass", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        if (storeId != -1)
            jsonObject.put("obtuid", storeId);
        LogUtil.info("BillGoodsPresenter--" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onError("" + error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("BillGoodsPresenter--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    String jsonItems = jsonObject.getString("items");
                    List<GoodsSortBean> results = JsonUtils.parseList(jsonItems, GoodsSortBean.class);
                    // Unlike the product page, an empty category list is reported as an error with
                    // the fixed no-data message instead of being delivered. Only a non-empty list
                    // reaches onGoodsSorts.
                    if (results != null && results.size() > 0) {
                        view.onGoodsSorts(results);
                    } else
                        view.onError("暂无数据");
                } else {
                    view.onError("" + CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }
}
