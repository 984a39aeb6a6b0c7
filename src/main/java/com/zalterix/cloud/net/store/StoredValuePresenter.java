/*
 * Loads one page of the current user's stored-value cards, fifteen per page, optionally filtered
 * by card type name, and hands the raw response text to the view with the page index. The request
 * always includes the logged-in user's useruid. onFinish reports the page index, and blank bodies
 * or transport errors become messages.
 */
package com.zalterix.cloud.net.store;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreCardCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 个人储值卡型列表Presenter
 */

public class StoredValuePresenter {

    private StoreCardCallback view;
    private JsonRequester model;

    public StoredValuePresenter(StoreCardCallback view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取储值卡型卡列表
     *
     * @param pageIndex 页码
     * @param storeName 储值卡型名称
     */
    public void loadStoredValues(final int pageIndex, String storeName) {
        JSONObject jo = RequestData.getInstance().getCommRequestData("getStoreDetails", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The useruid is sent unconditionally, so results are limited to the logged-in account.
        jo.put("useruid", UserStore.getCurrentUser().getUseruid());
        // A blank name is omitted, so no name filter is sent.
        if (!StringUtils2.isBlank(storeName)) {
            jo.put("storename", storeName);
        }

        jo.put("pagesize", 15);
        jo.put("pageindex", pageIndex);
        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {
                view.onCardStatus(pageIndex);
            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                LogUtil.info("getStoredValue--->"+data);
                if (StringUtils2.isBlank(data)) {
                    view.showCardMessage("获取数据失败");
                } else {
                    // The body is passed on unparsed, leaving response checks and list parsing to
                    // the view.
                    view.showCardStatus(data, pageIndex);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showCardMessage(msg);
            }

        });

    }
}
