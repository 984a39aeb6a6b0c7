/*
 * Fetches a single clerk ranking entry for the home screen and passes it to a
 * RegionalUserRankingItemCallback. loadHomeClerkInfo takes the server operation name as itemType,
 * adds the area and, when positive, the parent area and type, then sends the request through its
 * own JsonRequesterImpl. The whole reply is parsed into one AreaUserMuliTgRankingBean for
 * showUserRankingEntry. Blank, rejected or unparseable replies and transport errors go to
 * showUserEntryMessage, and onFinish is empty.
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
import com.zalterix.cloud.target.callback.regional.RegionalUserRankingItemCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 首页销售员排名请求
 */
public class HomeClerkInfoRequest {
    private Activity activity;
    private JsonRequester client;
    private RegionalUserRankingItemCallback callback;

    public HomeClerkInfoRequest(Activity activity, RegionalUserRankingItemCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = new JsonRequesterImpl();
    }

    /**
     * For example, type 0 and parentUid 0 send only areauid, while type 2 and parentUid 5 add
     * "type": 2 and "pareauid": 5.
     */
    public void loadHomeClerkInfo(long areaUid, long parentUid, int type, String itemType) {
        // getCurrentUser() must return a user, or getEnCode() throws NullPointerException.
        JSONObject json = RequestData.getInstance().getCommRequestData(itemType,
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areaUid);
        if (parentUid > 0) {
            json.put("pareauid", parentUid);
        }
        // A type of zero or less is omitted rather than sent.
        if (type > 0) {
            json.put("type", type);
        }
        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts to String; any other type throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getHomeClerkInfo  " + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showUserEntryMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Only a reply accepted by handleResponse is mapped to a bean. Otherwise
                    // getErrorMessage supplies the text.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The entire reply, not an "items" field, becomes the single row bean.
                        AreaUserMuliTgRankingBean bean = JsonUtils.parseObject(result, AreaUserMuliTgRankingBean.class);
                        if (bean != null) {
                            callback.showUserRankingEntry(bean);
                        } else {
                            callback.showUserEntryMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        callback.showUserEntryMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.showUserEntryMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
