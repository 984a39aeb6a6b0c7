/*
 * Pages through a store ranking list for one item, chosen by the caller's itemUid, and feeds the
 * rows to the StoreSingleRankListActivtiy that created this object, which also acts as the
 * StoreMultiTgListCallback. Each load builds its request from the current user's credentials and
 * optional filters, then sends it. On an accepted reply, the items field is parsed into
 * StoreMuliTgRankingBean rows, which go to showListItems with the page index. Failures go to
 * showListMessage with code 5, and the onFinish hook reports the same page index through
 * onListStatus.
 */
package com.zalterix.cloud.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.StoreSingleRankListActivtiy;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.StoreMultiTgListCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class StoreSingleTgRankingRequest {

    private JsonRequester httpRequest;

    private StoreMultiTgListCallback view;

    private StoreSingleRankListActivtiy activity;

    /**
     * Both fields hold the same activity, which must implement StoreMultiTgListCallback for the
     * second assignment to compile.
     */
    public StoreSingleTgRankingRequest(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
        this.view = activity;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * itemUid is sent under the type key and is always included, as are sort and pageindex.
     * storeuid and areauid appear only when above zero, and querystr only when it is not blank.
     * For example, storeUid 0, itemUid 4, page 1 and a blank query send type 4, sort and pageindex
     * 1, with no storeuid or querystr.
     */
    public void loadStoreSingleTgRankingList(long storeUid, long areaUid, int itemUid,int pageIndex,String queryStr,int sort){
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getStoreSingleTgRankingList"
                , UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        if(storeUid>0){
            requestData.put("storeuid", storeUid);
        }
        if(areaUid>0){
            requestData.put("areauid",areaUid);
        }
        requestData.put("type", itemUid);
        if(!StringUtils2.isBlank(queryStr)){
            requestData.put("querystr",queryStr);
        }
        requestData.put("sort",sort);
        requestData.put("pageindex",pageIndex);
        LogUtil.info("getStoreSingleTgRankingList-->"+requestData.toString());
        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.showListMessage(message,5);
            }

            @Override
            public void onFinish() {
                // pageIndex is captured by the anonymous class and must stay effectively final for
                // this call to compile.
                view.onListStatus(pageIndex);
            }

            public void handleSuccess(String json) {
                LogUtil.info("getStoreSingleTgRankingList-->"+json);
                if (StringUtils2.isBlank(json)) {
                    view.showListMessage("获取数据失败，请重试",5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        List<StoreMuliTgRankingBean> list = JsonUtils.parseList(data.getString("items"), StoreMuliTgRankingBean.class);
                        if (list != null) {
                            view.showListItems(list,pageIndex);
                        } else {
                            view.showListMessage("获取数据失败，请重试",5);
                        }
                    } else {
                        view.showListMessage(CommonUtils.getErrorMessage(data),5);
                    }
                }
            }
        });

    }
}
