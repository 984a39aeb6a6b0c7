/*
 * Loads one page of multi-indicator clerk ranking rows for an area and delivers them through
 * RegionalUserMultiCallback. loadAreaUserMuliRankList combines the user's code and token with area
 * ids, optional search text and paging, sends the request through its own JsonRequesterImpl, and
 * maps the "items" array to AreaUserMuliTgRankingBean rows. Blank, rejected or unparseable replies
 * and transport errors become showUserRankingMessage calls. onFinish passes the page index to
 * onUserStatus.
 */
package com.zalterix.cloud.regional.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalUserMultiCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 区域汇总员多指标排名List Request
 */
public class AreaUserMuliRankRequest {
    private Activity activity;
    private JsonRequester client;
    /**
     * Receives rows, messages (text first, then the number 5) and the finishing page index.
     */
    private RegionalUserMultiCallback callback;

    public AreaUserMuliRankRequest(Activity activity, RegionalUserMultiCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // One requester per instance, shared by every load call on it.
        client = new JsonRequesterImpl();
    }

    public void loadAreaUserMuliRankList(long areauid, long pareauid,
                                         int pageIndex, String keyWords) {
        // getCurrentUser() must be non-null, or the chained getEnCode() call throws
        // NullPointerException.
        JSONObject json = RequestData.getInstance().getCommRequestData("getAreaUserMuliTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areauid);
        // Zero or negative pareauid leaves the key out rather than sending 0.
        if (pareauid > 0) {
            json.put("pareauid", pareauid);
        }
        // A keyword that isBlank accepts sends no querystr.
        if (!StringUtils2.isBlank(keyWords)) {
            json.put("querystr", keyWords);
        }
        json.put("pageindex", pageIndex);
        // Requests 15 rows per page. No type field is sent, unlike the single-type clerk list.
        json.put("pagesize", 15);

        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts to String; any other response type throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getAreaUserMuliTgRanking--->" + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showUserRankingMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // handleResponse, with the activity as context, gates parsing. A rejected
                    // reply shows getErrorMessage's text.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<AreaUserMuliTgRankingBean> items = JsonUtils
                                .parseList(jsonObject.getString("items"), AreaUserMuliTgRankingBean.class);
                        // A null list is a failure. An empty list is still passed on with its page
                        // index.
                        if (items != null) {
                            callback.showUserRankingItems(items, pageIndex);
                        } else {
                            callback.showUserRankingMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        callback.showUserRankingMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Logs the error text before showing it, under the success-path tag.
                LogUtil.info("getAreaUserMuliTgRanking--->" + errorMessage);
                callback.showUserRankingMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {
                // Reports the page index the request was made with.
                callback.onUserStatus(pageIndex);
            }
        });
    }
}
