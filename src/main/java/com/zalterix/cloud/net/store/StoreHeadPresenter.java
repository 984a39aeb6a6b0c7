/*
 * Loads the header data for the stored-value card type screen in one asynchronous call on a
 * JsonRequester made in the constructor. The caller supplies the full RequestBody. The response is
 * checked by CommonUtils.handleResponse against the held activity, parsed into
 * HomeStoreHeadDataBean and passed to the view. Every failure path ends in showStoreHeaderError.
 */
package com.zalterix.cloud.net.store;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.store.HomeStoreHeadDataBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreHeaderCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 储值卡型头部Presenter
 */

public class StoreHeadPresenter {

    private Activity activity;
    private StoreHeaderCallback view;
    private JsonRequester model;

    public StoreHeadPresenter(Activity activity, StoreHeaderCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取储值卡型头部数据
     */
    public void loadStoreHead(RequestBody requestBody){
        // Nothing is added to the request here, so the interface and filters come entirely from
        // the caller.
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                if (StringUtils2.isBlank(data)) {
                    view.showStoreHeaderError("获取数据失败，请重试");
                } else {
                    JSONObject jo = JSON.parseObject(data);
                    // The body is read twice: first as a raw JSONObject for the status check and
                    // error text, then into the bean once the check passes.
                    if (CommonUtils.handleResponse(jo, activity)) {
                        HomeStoreHeadDataBean b = JsonUtils.parseObject(data, HomeStoreHeadDataBean.class);
                        if (b != null) {
                            view.showStoreHeader(b);
                        } else {
                            // A null bean falls back to the same retry text as a blank body.
                            view.showStoreHeaderError("获取数据失败，请重试");
                        }
                    } else {
                        view.showStoreHeaderError(CommonUtils.getErrorMessage(jo));
                    }
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showStoreHeaderError(msg);
            }

        });
    }
}
