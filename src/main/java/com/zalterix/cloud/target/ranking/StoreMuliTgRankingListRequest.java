/*
 * Requests one page of a store ranking list, optionally narrowed by store, area and a search
 * string. It passes the rows, plus the area the server reports back, to a
 * StoreMultiTgRankingCallback that the caller supplies separately from the activity. For each load
 * the anonymous ApiCallback reports through either showRankingList or showRankingMessage. Its
 * onFinish hook calls onRankingStatus with the same page index, so the view hears about the page
 * separately from the data or error.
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
import com.zalterix.cloud.target.callback.StoreMultiTgRankingCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class StoreMuliTgRankingListRequest {

    private JsonRequester httpRequest;

    private StoreMultiTgRankingCallback view;

    private Activity activity;

    public StoreMuliTgRankingListRequest(Activity activity,StoreMultiTgRankingCallback view) {
        this.activity = activity;
        this.view = view;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * Ids of zero or less and a blank queryStr are left out of the request, so passing 0 for both
     * ids requests the list without those filters. pageindex, pagesize and sort are always sent as
     * given. For example, storeUid 0, areaUid 7, page 2 and an empty query send areauid 7,
     * pageindex 2, pagesize and sort, with no storeuid or querystr.
     */
    public void loadStoreMuliTgRankingList(long storeUid, long areaUid, int pageIndex,String queryStr,int pageSize,int sort){
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getStoreMuliTgRankingList",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());

        if(storeUid>0){
            requestData.put("storeuid", storeUid);
        }
        if(areaUid>0){
            requestData.put("areauid", areaUid);
        }
        requestData.put("pageindex", pageIndex);
        requestData.put("pagesize", pageSize);
        requestData.put("sort", sort);
        if(!StringUtils2.isBlank(queryStr)){
            requestData.put("querystr",queryStr);
        }
        LogUtil.info("getStoreMuliTgRankingList--->"+requestData.toString());
        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("getStoreMuliTgRankingList--->"+message);
                view.showRankingMessage(message, 5);
            }

            @Override
            public void onFinish() {
                // pageIndex is a parameter captured by the anonymous class, so it must stay
                // effectively final; reassigning it anywhere in this method would stop this line
                // from compiling.
                view.onRankingStatus(pageIndex);
            }

            public void handleSuccess(String json) {
                LogUtil.info("getStoreMuliTgRankingList--->"+json);
                if (StringUtils2.isBlank(json)) {
                   view.showRankingMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // When the reply lacks areauid or areaname, the defaults of 0 and an empty
                        // name are used, so on this path the callback still receives an area pair
                        // alongside the list.
                        long responseAreaUid=0;
                        String responseAreaName="";
                        if(data.containsKey("areauid")){
                            responseAreaUid=data.getLong("areauid");
                        }
                        if(data.containsKey("areaname")){
                            responseAreaName=data.getString("areaname");
                        }
                        List<StoreMuliTgRankingBean> list = JsonUtils.parseList(data.getString("items"), StoreMuliTgRankingBean.class);
                        if (list != null) {
                            view.showRankingList(list, responseAreaUid,responseAreaName, pageIndex);
                        } else {
                            view.showRankingMessage("获取数据失败，请重试", 5);

                        }
                    } else {
                        view.showRankingMessage(CommonUtils.getErrorMessage(data), 5);
                    }
                }
            }
        });

    }

}
