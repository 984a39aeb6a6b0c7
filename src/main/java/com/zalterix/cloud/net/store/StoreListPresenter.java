/*
 * Requests one page of stored-value card types and hands the raw response text to the view without
 * parsing it. The request carries the current user's code and token, an optional useruid, an
 * optional query string, and the page index and size. The view receives the page index both with
 * the data and from onFinish. The start and stop hooks are empty.
 */
package com.zalterix.cloud.net.store;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 储值卡型列表Presenter
 */

public class StoreListPresenter implements Presenter {

    private StoreWarningCallback view;
    private JsonRequester model;

    public StoreListPresenter(StoreWarningCallback view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取储值卡型列表
     *
     * @param pageIndex 页码
     * @param querStr 查询条件
     * @param pageSize 每页条数
     * @param isCurrentUser 是否按当前登录账号查询
     */
    public void loadStoreList(int pageIndex, String querStr, int pageSize, boolean isCurrentUser) {
        JSONObject jo = RequestData.getInstance()
                .getCommRequestData("getStores", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // When false, no useruid is sent and the list is not narrowed to the logged-in account.
        if (isCurrentUser) {
            jo.put("useruid", UserStore.getCurrentUser().getUseruid());
        }
        // A blank query string is left out rather than sent empty.
        if (!StringUtils2.isBlank(querStr)) {
            jo.put("querystr", querStr);
        }
        jo.put("pageindex", pageIndex);
        jo.put("pagesize", pageSize);
        LogUtil.info("" + jo.toString());
        // The anonymous callback captures pageIndex, which is allowed because the method never
        // reassigns it.
        model.sendRequest(RequestData.getInstance().getRequestBody(jo.toString()), new ApiCallback() {
            @Override
            public void onFinish() {
                // Reports which page the finished request was for.
                view.onStoreStatus(pageIndex);
            }

            @Override
            public void onSuccess(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String data) {
                LogUtil.info("getStoreList--->"+data);
                if (StringUtils2.isBlank(data)) {
                    view.showStoreWarning("加载失败");
                } else {
                    // Non-blank bodies reach the view unparsed, so status checks and list parsing
                    // happen in the view rather than here.
                    view.showStoreListResponse(data, pageIndex);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showStoreWarning(msg);
                LogUtil.debug("getStoreList--->"+msg);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
