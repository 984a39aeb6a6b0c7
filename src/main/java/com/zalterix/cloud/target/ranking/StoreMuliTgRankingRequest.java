/*
 * Fetches one ranking record for a store, optionally scoped by area and type, and shows it through
 * a StoreMultiTgItemCallback that the caller gives alongside the activity. The server method name
 * comes from the caller, and the whole reply is parsed into a single StoreMuliTgRankingBean rather
 * than a list. A successful load reaches showRankingItem once, and every failure path reports
 * through showItemMessage with code 5.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.StoreMultiTgItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreMuliTgRankingRequest {

    private JsonRequester httpRequest;

    private StoreMultiTgItemCallback view;

    private Activity activity;

    public StoreMuliTgRankingRequest(Activity activity, StoreMultiTgItemCallback view) {
        this.activity = activity;
        this.view = view;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * storeuid is always sent, even when it is zero, while areaUid and type are added only when
     * greater than zero. For example, storeUid 5, areaUid 0 and type 2 send storeuid 5 and type 2
     * with no areauid.
     */
    public void loadStoreMuliTgRanking(long storeUid,long areaUid,int type,String method){
        JSONObject requestData = RequestData.getInstance().getCommRequestData(method,
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("storeuid", storeUid);
        if(areaUid>0){
            requestData.put("areauid",areaUid);
        }
        if(type>0){
            requestData.put("type", type);
        }

        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("getStoreMuliTgRanking--->"+message);
                view.showItemMessage(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getStoreMuliTgRanking--->" + json);
                if (StringUtils2.isBlank(json)) {
                    view.showItemMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // The full reply string is parsed only after handleResponse has accepted
                        // it, so the bean's fields correspond to top-level keys of the response. A
                        // null result is treated as a failed load with the retry message.
                        StoreMuliTgRankingBean bean = JsonUtils.parseObject(json,StoreMuliTgRankingBean.class);
                        if (bean != null) {
                            view.showRankingItem(bean);
                        } else {
                            view.showItemMessage("获取数据失败，请重试", 5);

                        }
                    } else {
                        view.showItemMessage(CommonUtils.getErrorMessage(data), 5);
                    }
                }
            }
        });

    }
}
