/*
 * Loads one page of store ranking rows for an area under one ranking type and passes them to a
 * RegionalStoreRankingCallback. loadAreaStoreSingleRankList builds the common request from the
 * user's code and token, area ids, optional search text, type and paging, and sends it through its
 * own JsonRequesterImpl. Rows are parsed as AreaStoreMuliTgRankingBean, the same row class the
 * multi-indicator store list uses. onFinish passes the page index to onStoreRankingStatus.
 */
package com.zalterix.cloud.regional.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalStoreRankingCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * The ranking type is chosen per call by the type argument, not fixed by the class.
 */
public class AreaStoreSingleRankRequest {

    private Activity activity;
    private JsonRequester client;
    private RegionalStoreRankingCallback callback;

    /**
     * The activity is used only as handleResponse context; all results go to the given callback.
     */
    public AreaStoreSingleRankRequest(Activity activity, RegionalStoreRankingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = new JsonRequesterImpl();
    }

    /**
     * type is always sent, even when zero, unlike HomeStoreInfoRequest, which omits a type of zero
     * or less.
     */
    public void loadAreaStoreSingleRankList(long areaUid, long parentAreaUid, int type, int pageIndex, String keyWords) {
        // getCurrentUser() must be non-null, or getEnCode() throws NullPointerException.
        JSONObject json = RequestData.getInstance().getCommRequestData("getAreaStoreSingleTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areaUid);
        // A parentAreaUid of zero or less omits "pareauid", so 0 means no parent filter.
        if (parentAreaUid > 0) {
            json.put("pareauid", parentAreaUid);
        }
        // A keyword that isBlank accepts sends no querystr.
        if (!StringUtils2.isBlank(keyWords)) {
            json.put("querystr", keyWords);
        }
        json.put("type", type);
        json.put("pageindex", pageIndex);
        // Requests 15 rows per page. pageIndex is echoed unchanged to the callback.
        json.put("pagesize", 15);

        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts to String; a non-String response throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getAreaStoreSingleTgRankingList--->" + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showStoreRankingMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The "items" array is parsed only after handleResponse accepts the reply.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<AreaStoreMuliTgRankingBean> items = JsonUtils
                                .parseList(jsonObject.getString("items"), AreaStoreMuliTgRankingBean.class);
                        // A null list shows the retry message. An empty list is still delivered
                        // for that page.
                        if (items != null) {
                            callback.showStoreRankingItems(items, pageIndex);
                        } else {
                            callback.showStoreRankingMessage("获取数据失败，请重试", 5);
                        }

                    } else {
                        callback.showStoreRankingMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Logs the transport error text under the success-path tag before reporting it.
                LogUtil.info("getAreaStoreSingleTgRankingList--->" + errorMessage);
                callback.showStoreRankingMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {
                // Hands back the same pageIndex the request was made with.
                callback.onStoreRankingStatus(pageIndex);
            }
        });

    }
}
