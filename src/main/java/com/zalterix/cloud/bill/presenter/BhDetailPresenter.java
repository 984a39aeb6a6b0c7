/*
 * Requests one page of records of a given query type and date type for the current user, and hands
 * the raw reply to a BillSelectCallback. loadBhDetails builds the common request header from the
 * current user's code and token and adds the paging and filter fields. It sends the request
 * through the presenter's own JsonRequester. The anonymous callback sends blank replies and
 * transport errors to onError, the non-blank reply to onCodeError, and the page index to onIndex
 * when the request finishes.
 */
package com.zalterix.cloud.bill.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.bill.callback.BillSelectCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;

public class BhDetailPresenter {
    private BillSelectCallback view;
    private JsonRequester network;

    public BhDetailPresenter(BillSelectCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    public void loadBhDetails(int pageIndex, int queryType, int dateType) {
        // UserStore.getCurrentUser() is dereferenced here and below, so a current user must be set
        // before this is called.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getBhDetails",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("datetype", dateType);
        // Page size is fixed at 10, so callers only advance pageIndex to move through results.
        jsonObject.put("pagesize", 10);
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("querytype", queryType);
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onError("数据加载失败");
                } else {
                    // The non-blank reply goes to onCodeError unparsed together with the captured
                    // pageIndex, so the view does the decoding and knows which page it got.
                    view.onCodeError(json, pageIndex);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onError(error);
            }

            @Override
            public void onFinish() {
                view.onIndex(pageIndex);
            }
        });
    }
}
