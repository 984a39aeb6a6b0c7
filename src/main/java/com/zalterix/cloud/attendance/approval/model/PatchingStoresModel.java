/*
 * Fetches a list of StoreBean from the getCanKqApplyStores request for a given useruid and
 * appealdate and shows it on PatchingStoresActivity. The activity serves both as the context for
 * CommonUtils.handleResponse and as the StoreListView. Only a non-empty list reaches
 * showStoreList; every other outcome goes to showErrorCode with code 5.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.PatchingStoresActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.StoreListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

public class PatchingStoresModel {

    private PatchingStoresActivity activity;
    private JsonRequester requestSender;
    private StoreListView view;

    public PatchingStoresModel(PatchingStoresActivity activity){
        this.activity = activity;
        this.view = activity;
        this.requestSender = new JsonRequesterImpl();
    }

    //获取补卡申请门店列表
    public void loadPatchingStores(long useruid,String appealdate){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCanKqApplyStores",
                UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        // useruid comes from the caller, not from UserStore, so the list can be for a user other
        // than the session user; the session still supplies enCode and token.
        jsonObject.put("useruid",useruid);
        // appealdate is passed through as given, and its format is not checked here.
        jsonObject.put("appealdate",appealdate);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getPatchingStoreList ---->"+response);
                // JSONObject.parseObject is the same static parse that the other models call as
                // JSON.parseObject, inherited from fastjson's JSON class.
                JSONObject jsonObject = JSONObject.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Only the items field of the reply is parsed, as a list of StoreBean.
                    List<StoreBean> beanList = JsonUtils.parseList(jsonObject.getString("items"),StoreBean.class);
                     // An empty list counts as a failure: a reply with items [] leads to
                     // showErrorCode(5, ...), not to an empty list in showStoreList.
                     if (beanList !=null && beanList.size() >0){
                         view.showStoreList(beanList);
                     }else {
                         view.showErrorCode(5,"获取数据失败，请重试");
                     }
                }else {
                    view.showErrorCode(5,CommonUtils.getErrorMessage(jsonObject));
                }

            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                view.showErrorCode(5,errorDesc);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
