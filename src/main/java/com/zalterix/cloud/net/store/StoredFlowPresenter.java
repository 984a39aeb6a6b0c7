/*
 * Loads one page of flow records for a single stored-value card type, fifteen per page, and passes
 * the raw response text to the view with its page index. The request carries the current user's
 * code and token. onFinish also reports the page index, and a blank body or a transport error
 * becomes a message.
 */
package com.zalterix.cloud.net.store;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreItemCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 储值卡型头部流水items Presenter
 */

public class StoredFlowPresenter {

    private StoreItemCallback view;
    private JsonRequester model;

    public StoredFlowPresenter(StoreItemCallback view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取储值流水列表
     * @param pageIndex 页码
     * @param storeUid 储值卡型Id
     */
    public void loadStoredFlow(final int pageIndex, long storeUid){
        // The user is read once and reused for both the code and the token.
        UserBean user = UserStore.getCurrentUser();
        JSONObject jo = RequestData.getInstance().getCommRequestData("getStoredFlow", user.getEnCode(), user.getToken());
        jo.put("storeuid", storeUid);
        // The page size is fixed at 15, so callers choose only which page to fetch.
        jo.put("pagesize", 15);
        jo.put("pageindex",pageIndex);

        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {
                view.onItemStatus(pageIndex);
            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                if (StringUtils2.isBlank(data)) {
                    view.showItemMessage("加载数据失败");
                } else {
                    // The body is not parsed here; the view receives the text with its page index
                    // and does its own checks.
                    view.showItemStatus(data, pageIndex);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showItemMessage(msg);
            }

        });

    }
}
