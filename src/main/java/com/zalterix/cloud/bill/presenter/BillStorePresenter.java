/*
 * Loads the stores available for orders page by page, and the templates of one chosen store, and
 * reports both to a TemplateCallback. Each method builds a request from the current user's code,
 * token and Luseruid, sends it through the presenter's own JsonRequester, and parses the reply
 * with fastjson. CommonUtils.handleResponse, which receives the Activity, decides whether a reply
 * counts as success before the items array is turned into beans. Failures reach the view with code
 * 5 and an empty template list with code 3.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.BillStoreBean;
import com.zalterix.cloud.bean.bill.TemplateBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.bill.callback.TemplateCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class BillStorePresenter {
    private TemplateCallback view;
    /**
     * Kept only to be passed to CommonUtils.handleResponse on every reply.
     */
    private Activity activity;
    private JsonRequester network;

    public BillStorePresenter(Activity activity, TemplateCallback view) {
        this.activity = activity;
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * queryStr is optional: a blank value leaves querystr out of the request, so no filter is
     * sent. The captured pageIndex is handed back through onStores and onPage so the view can tell
     * which page a reply belongs to, even when several pages are loading at once.
     */
    public void loadStoreList(int pageIndex, String queryStr) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getOrderStores",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("pagesize", 15);
        if (!StringUtils2.isBlank((CharSequence) queryStr)) {
            jsonObject.put("querystr", queryStr);
        }
        LogUtil.info("getStoreList  " + jsonObject.toString());
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("getStoreList  " + json);
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<BillStoreBean> stores = JsonUtils.parseList(jsonObject.getString("items"), BillStoreBean.class);
                        // When parsing yields null, no branch here informs the view, which leaves
                        // onPage in onFinish as the only view call for this request.
                        if (stores != null) {
                            view.onStores(stores, pageIndex);
                        }
                    } else {
                        view.onError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onError(message, 5);
            }

            @Override
            public void onFinish() {
                view.onPage(pageIndex);
            }
        });
    }

    /**
     * storeUid selects the store on the server, while store is only carried through. Each result
     * or error therefore names the bean the view asked about, and replies for different stores
     * cannot be confused.
     */
    public void loadStoreTemplates(int storeUid, BillStoreBean store) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreObt",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("storeuid", storeUid);
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onStoreError("获取数据失败", 5, store);
                } else {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<TemplateBean> templates = JsonUtils.parseList(jsonObject.getString("items"), TemplateBean.class);
                        // A null result and an empty list are both treated as no data and reported
                        // with code 3 rather than passed on.
                        if (templates != null && templates.size() > 0) {
                            view.onTemplates(templates, store);
                        } else {
                            view.onStoreError("暂无数据", 3, store);
                        }
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // null instead of handing null to the view.
                        view.onStoreError("" + CommonUtils.getErrorMessage(jsonObject), 5, store);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onStoreError("" + message, 5, store);
            }

            // Template loading has no page bookkeeping, so finishing does nothing.
            @Override
            public void onFinish() {

            }
        });
    }
}
