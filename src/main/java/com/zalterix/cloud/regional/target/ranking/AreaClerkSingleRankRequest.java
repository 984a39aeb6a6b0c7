/*
 * Fetches one page of clerk ranking rows for an area under one ranking type and reports them to
 * the owning activity. loadAreaClerkList builds the common request with the current user's code
 * and token, adds the area filters and paging, and sends it through its own JsonRequesterImpl. The
 * anonymous ApiCallback turns the reply into showUserItems or showUserMessage, and its onFinish
 * passes the page index to onStatus.
 */
package com.zalterix.cloud.regional.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.regional.RegionalClerkSingleRankListActivtiy;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalUserListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 区域单一销售员排名Request
 */
public class AreaClerkSingleRankRequest {
    private JsonRequester client;
    private RegionalUserListCallback callback;
    private RegionalClerkSingleRankListActivtiy activity;

    public AreaClerkSingleRankRequest(RegionalClerkSingleRankListActivtiy activity) {
        this.activity = activity;
        // The same activity object serves as the context for handleResponse and as the result
        // callback. This compiles only because the activity class implements
        // RegionalUserListCallback.
        this.callback = activity;
        client = new JsonRequesterImpl();
    }

    /**
     * 加载销售员单一排名列表
     */
    public void loadAreaClerkList(long areaUid, long pareauid, int type, int pageIndex, String keyWord) {
        // getCurrentUser() must return a user here, or the chained getEnCode() call throws
        // NullPointerException. The first argument names the server operation.
        JSONObject json = RequestData.getInstance().getCommRequestData("getAreaUserSingleTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areaUid);
        // A pareauid of zero or less leaves the key out, so 0 means no parent area rather than a
        // literal 0 sent to the server.
        if (pareauid > 0) {
            json.put("pareauid", pareauid);
        }
        json.put("type", type);
        json.put("pageindex", pageIndex);
        // Asks for 15 rows per page. pageIndex is sent unchanged and echoed to showUserItems and
        // onStatus, so the screen knows which page a result belongs to.
        json.put("pagesize", 15);
        // When isBlank accepts the keyword, no querystr key is sent at all.
        if (!StringUtils2.isBlank(keyWord)) {
            json.put("querystr", keyWord);
        }
        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to String, so any other object type would throw
                // ClassCastException here.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getAreaClerkList--->" + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showUserMessage(5, "获取数据失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // handleResponse decides, with the activity as context, whether the parsed
                    // reply counts as success. Only then is the "items" array parsed into beans.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<AreaUserMuliTgRankingBean> items = JsonUtils
                                .parseList(jsonObject.getString("items"), AreaUserMuliTgRankingBean.class);
                        // A null list is reported with the generic retry message. An empty list
                        // still goes to showUserItems with its page index.
                        if (items != null) {
                            callback.showUserItems(items, pageIndex);
                        } else {
                            callback.showUserMessage(5, "获取数据失败，请重试");
                        }
                    } else {
                        callback.showUserMessage(5, CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.showUserMessage(5, errorMessage);
            }

            @Override
            public void onFinish() {
                callback.onStatus(pageIndex);
            }
        });
    }

}
