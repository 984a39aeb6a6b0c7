/*
 * Fetches one store sales target detail record for an area and shows it in
 * RegionalStoreTargetDetailActivity. The server operation name is not fixed:
 * loadAreaStoreSalesDetail takes it as itemType, so the caller chooses which operation runs. Every
 * reply is parsed into the same AreaStoreSalesTgRankingDetailBean for showStoreSalesDetail. Blank,
 * rejected or unparseable replies and transport errors go to showStoreSalesMessage, and onFinish
 * does nothing.
 */
package com.zalterix.cloud.regional.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.regional.RegionalStoreTargetDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreSalesTgRankingDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalStoreSalesCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 销售详情排名
 */
public class AreaStoreSalesDetailRequest {
    private JsonRequester client;
    private RegionalStoreTargetDetailActivity activity;
    private RegionalStoreSalesCallback callback;

    public AreaStoreSalesDetailRequest(RegionalStoreTargetDetailActivity activity) {
        this.activity = activity;
        // The activity is also the callback, which compiles only because it implements
        // RegionalStoreSalesCallback.
        this.callback = activity;
        client = new JsonRequesterImpl();
    }

    /**
     * itemType becomes the operation name passed to getCommRequestData. Only areauid is added,
     * with no parent area, paging or search fields.
     */
    public void loadAreaStoreSalesDetail(long areaUid, String itemType) {
        JSONObject json = RequestData.getInstance().getCommRequestData(itemType,
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("areauid", areaUid);
        client.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts the response to String; any other type throws ClassCastException.
                onResponse((String) response);
            }

            public void onResponse(String result) {
                LogUtil.info("AreaStoreSalesTgRankingDetail--->" + result);
                if (StringUtils2.isBlank(result)) {
                    callback.showStoreSalesMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // handleResponse, given the activity, decides success. A rejected reply shows
                    // the text from getErrorMessage.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        AreaStoreSalesTgRankingDetailBean bean = JsonUtils
                                .parseObject(result, AreaStoreSalesTgRankingDetailBean.class);
                        if (bean != null) {
                            callback.showStoreSalesDetail(bean);
                        } else {
                            // A null bean falls back to the generic retry message.
                            callback.showStoreSalesMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        callback.showStoreSalesMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.showStoreSalesMessage(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
