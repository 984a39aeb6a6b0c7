/*
 * Fetches a single store ranking entry for the home screen and passes it to a
 * RegionalStoreMultiItemCallback. loadHomeStoreInfo takes the server operation name as itemType,
 * adds areauid, and adds pareauid and type only when they are positive, then sends the request
 * through its own JsonRequesterImpl. The whole reply is parsed into one AreaStoreMuliTgRankingBean
 * for showStoreRankingItem. Blank, rejected or unparseable replies and transport errors go to
 * showStoreItemMessage, and onFinish is empty.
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
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiItemCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 首页店铺指标排名
 */
public class HomeStoreInfoRequest {
    private Activity activity;
    private JsonRequester client;
    private RegionalStoreMultiItemCallback callback;

    /**
     * The activity is kept only as context for handleResponse; the callback receives results.
     */
    public HomeStoreInfoRequest(Activity activity, RegionalStoreMultiItemCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = new JsonRequesterImpl();
    }

    /**
     * For example, parentUid 0 and type 0 send only areauid, while parentUid 3 and type 1 add both
     * keys.
     */
    public void loadHomeStoreInfo(long areaUid, long parentUid, int type, String itemType) {
        // getCurrentUser() must be non-null, or getEnCode() throws NullPointerException.
        JSONObject json = RequestData.getInstance().getCommRequestData(itemType,
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areaUid);
        if (parentUid > 0) {
            json.put("pareauid", parentUid);
        }
        // A type of zero or less is left out of the request.
        if (type > 0) {
            json.put("type", type);
        }
        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts to String; a non-String response throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("getHomeClerkInfo  " + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showStoreItemMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The bean is built only when handleResponse accepts the reply.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {

                        // The full reply text is mapped onto one store row bean, not an "items"
                        // list.
                        AreaStoreMuliTgRankingBean bean = JsonUtils.parseObject(result, AreaStoreMuliTgRankingBean.class);
                        if (bean != null) {
                            callback.showStoreRankingItem(bean);
                        } else {
                            // A null bean shows the generic retry message.
                            callback.showStoreItemMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        callback.showStoreItemMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.showStoreItemMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
