/*
 * Requests the top entries of an area's overall store target ranking and hands the parsed result
 * to a RegionalStoreSingleCallback. loadAreaStoreAllList always asks for page 1 with 3 rows and
 * has no paging or search parameters. On a successful reply it parses the whole reply text, not an
 * "items" field, into one AreaStoreSingleTgRankingListBean. Failures go to showStoreSingleMessage,
 * with the text first and 5 second. onFinish is empty, so the caller gets no completion call.
 */
package com.zalterix.cloud.regional.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreSingleTgRankingListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalStoreSingleCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 总业绩排名请求
 */
public class AreaStoreAllRankRequest {
    private Activity activity;
    private JsonRequester client;
    private RegionalStoreSingleCallback callback;

    /**
     * The activity is kept only as context for CommonUtils.handleResponse; data and messages go to
     * the separate callback.
     */
    public AreaStoreAllRankRequest(Activity activity, RegionalStoreSingleCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = new JsonRequesterImpl();
    }

    public void loadAreaStoreAllList(long areauid, long pareanuid) {
        // getCurrentUser() must return a user, or getEnCode() throws NullPointerException before
        // any request is sent.
        JSONObject json = RequestData.getInstance().getCommRequestData("getAreaStoreSingleAllTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areauid);
        // The key is "pareauid" despite the parameter name. For example, pareanuid 0 sends areauid
        // alone, while pareanuid 7 adds "pareauid": 7.
        if (pareanuid > 0) {
            json.put("pareauid", pareanuid);
        }
        // Only the first page of three rows is requested. The method takes no page argument, so
        // more rows cannot be fetched.
        json.put("pageindex", 1);
        json.put("pagesize", 3);

        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts the response to String; any other type throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getAreaStoreAllList--->" + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showStoreSingleMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The full reply string is parsed again into the bean, so the bean's
                        // fields are read from the reply's top-level keys.
                        AreaStoreSingleTgRankingListBean bean = JsonUtils
                                .parseObject(result, AreaStoreSingleTgRankingListBean.class);
                        // A null bean is reported with the same retry text used for a blank reply.
                        if (bean != null) {
                            callback.showStoreSingleRank(bean);
                        } else {
                            callback.showStoreSingleMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        callback.showStoreSingleMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.showStoreSingleMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
