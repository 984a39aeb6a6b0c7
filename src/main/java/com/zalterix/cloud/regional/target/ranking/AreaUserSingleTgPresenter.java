/*
 * Fetches a short ranking list of users' single targets in an area and hands it to a
 * RegionalUserSingleCallback. The request carries the session's enterprise code and token, the
 * area uid, an optional parent area uid, and a fixed first page of three entries. The reply is
 * first checked by CommonUtils.handleResponse with the stored Activity, then mapped to
 * AreaUserSingleTgRankingListBean. Every failure path reports through
 * showRegionalUserSingleMessage with the same code 5.
 */
package com.zalterix.cloud.regional.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.regional.AreaUserSingleTgRankingListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.target.callback.regional.RegionalUserSingleCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AreaUserSingleTgPresenter {

    private Activity activity;
    private RegionalUserSingleCallback view;
    private JsonRequester client;

    /**
     * activity and view are passed separately, so the view need not be the activity itself.
     */
    public AreaUserSingleTgPresenter(Activity activity, RegionalUserSingleCallback view) {
        this.activity = activity;
        this.view = view;
        client = new JsonRequesterImpl();
    }

    public void loadSingleRankingList(long areauid, long pareauid) {
        JSONObject jsonObject = RequestData.getInstance().
                getCommRequestData("getAreaUserSingleAllTgRankingList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("areauid", areauid);
        // pareauid is sent only when positive. For example, (12, 0) sends areauid 12 and no
        // pareauid key.
        if (pareauid > 0) {
            jsonObject.put("pareauid", pareauid);
        }
        // Page 1 with page size 3 asks for at most three ranked entries, and this class never
        // requests another page.
        jsonObject.put("pageindex", 1);
        jsonObject.put("pagesize", 3);
        client.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String responseBody = (String) data;
                parseResponse(responseBody);
            }

            public void parseResponse(String responseBody) {
                LogUtil.info("getAreaUserSingleTgRankingList---->" + responseBody);
                if (StringUtils2.isBlank(responseBody)) {
                    view.showRegionalUserSingleMessage("获取数据失败，请重试", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(responseBody);
                // When handleResponse returns false, the server's error message is shown and the
                // bean is never parsed.
                if (!CommonUtils.handleResponse(jsonObject, activity)) {
                    view.showRegionalUserSingleMessage(CommonUtils.getErrorMessage(jsonObject), 5);
                    return;
                }
                // The bean is built from the whole response text, not from a sub-field.
                AreaUserSingleTgRankingListBean bean = JsonUtils.parseObject(responseBody, AreaUserSingleTgRankingListBean.class);
                if (bean != null) {
                    view.showUserSingleRanking(bean);
                } else {
                    view.showRegionalUserSingleMessage("获取数据失败，请重试", 5);
                }
            }

            @Override
            public void onError(int code, String e) {
                view.showRegionalUserSingleMessage(e, 5);
            }


            @Override
            public void onFinish() {

            }
        });
    }
}
