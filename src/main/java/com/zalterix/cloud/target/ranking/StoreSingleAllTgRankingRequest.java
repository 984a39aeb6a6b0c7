/*
 * Loads a short ranking for a store or area and hands the parsed StoreSingleAllTgRankingListBean
 * to a StoreSingleTgRankingCallback supplied by the caller. The request combines the current
 * user's credentials with optional store and area filters and a fixed first page.
 * CommonUtils.handleResponse checks the reply before the whole reply is parsed into one bean. Each
 * failure path ends in showSingleMessage with code 5, and onFinish does nothing here.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.StoreSingleAllTgRankingListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.StoreSingleTgRankingCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreSingleAllTgRankingRequest {

    private JsonRequester httpRequest;

    private StoreSingleTgRankingCallback view;

    private Activity activity;

    public StoreSingleAllTgRankingRequest(Activity activity, StoreSingleTgRankingCallback view) {
        this.activity = activity;
        this.view = view;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * Ids of zero or less are not sent, so passing 0 for both asks for the ranking without store
     * or area filters. sort is always passed through as given.
     */
    public void loadStoreSingleAllTgRankingList(long storeUid, long areaUid, int sort){
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getStoreSingleAllTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());

        if(storeUid>0){
            requestData.put("storeuid", storeUid);
        }
        if(areaUid>0){
            requestData.put("areauid", areaUid);
        }
        // Page 1 with a size of 3 is hard-coded, so every call asks only for the first three rows,
        // and no parameter of this method changes that.
        requestData.put("pageindex", 1);
        requestData.put("pagesize", 3);
        requestData.put("sort",sort);
        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.showSingleMessage(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getStoreSingleAllList--->"+json);
                if (StringUtils2.isBlank(json)) {
                    view.showSingleMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // The whole reply is parsed rather than a nested field. A null bean counts
                        // as a failed load and is reported with the same retry message as a blank
                        // body.
                        StoreSingleAllTgRankingListBean bean = JsonUtils.parseObject(json,StoreSingleAllTgRankingListBean.class);
                        if (bean != null) {
                            view.showSingleRanking(bean);
                        } else {
                            view.showSingleMessage("获取数据失败，请重试", 5);

                        }
                    } else {
                        view.showSingleMessage(CommonUtils.getErrorMessage(data), 5);
                    }
                }
            }
        });

    }

}
