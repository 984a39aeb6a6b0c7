/*
 * Looks up stores near a coordinate with "getNearbyStores" and asks for page 1 with a page size of
 * 50. The outcome is reported through StoreListCallback. A non-empty list goes to showStoreList.
 * An empty list goes to showStoreStatus with code 3, and transport errors, rejected replies and
 * unparseable lists go to showStoreStatus with code 5. The Activity is held only for
 * CommonUtils.handleResponse.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.mvp.store.view.StoreListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

/**
 * 根据坐标获取附近门店
 */

public class NearbyStoreFetcher {

    private Activity activity;
    private StoreListCallback view;
    private JsonRequester requester;

    public NearbyStoreFetcher(Activity activity, StoreListCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * The user uid is taken from the caller instead of UserStore. Only the encode and token values
     * come from the current session. No page parameter is exposed, so each call fetches the same
     * first page of 50.
     */
    public void fetchNearbyStores(long userUid, double longitude, double latitude) {
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getNearbyStores", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", userUid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pageindex", 1);
        params.put("pagesize", 50);
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showStoreStatus(5, msg);
            }

            @Override
            public void onFinish() {

            }


            // The reply has three outcomes after handleResponse accepts it. A non-empty "items"
            // list goes to showStoreList, an empty list gets status 3 and a null parse gets status
            // 5.
            public void onResponse(String response) {
                LogUtil.info("getNearbyStrore--->" + response);
                JSONObject jsonObj = JSONObject.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    List<StoreBean> list = JsonUtils.parseList(jsonObj.getString("items"), StoreBean.class);
                    if (list != null) {
                        if (list.size() > 0) {
                            view.showStoreList(list);
                        } else {
                            view.showStoreStatus(3, "暂无附近门店");
                        }
                    } else {
                        view.showStoreStatus(5, "获取附近门店失败");
                    }
                } else {
                    // A rejected reply uses the same status 5 as transport errors, with the
                    // server's message from getErrorMessage.
                    view.showStoreStatus(5, CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }

}
