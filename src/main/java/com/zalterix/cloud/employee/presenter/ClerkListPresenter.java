/*
 * Builds a getUsersByStore request from the current user's code and token plus a store id, sends
 * it through a JsonRequesterImpl, and turns the reply into ClerkBean objects or an error text on
 * the ClerkListView.
 */
package com.zalterix.cloud.employee.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Loads the clerks of one store. Every reply ends in exactly one call, either showClerks or
 * showClerkListError.
 */
public class ClerkListPresenter {
    private ClerkListView view;
    private JsonRequester model;
    /**
     * Kept only so that CommonUtils.handleResponse can be given it when a reply is judged.
     */
    private Activity activity;

    public ClerkListPresenter(Activity activity, ClerkListView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    public void loadClerks(long storeUid) {
        // UserStore.getCurrentUser() must return a user, or this line throws before any request is
        // sent.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUsersByStore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Prefixing an empty string turns a null msg into the text "null" instead of
                // passing null to the view.
                view.showClerkListError("" + msg, 5);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                LogUtil.info("getClerkList  " + result);
                // Blank text is caught before parsing, so JSON.parseObject only sees non-blank
                // input.
                if (StringUtils2.isBlank(result)) {
                    view.showClerkListError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<ClerkBean> list = JsonUtils.parseList(jsonObject.getString("items"), ClerkBean.class);
                        // A parse result that is null or empty takes the code 3 path, while every
                        // other failure in this callback uses code 5.
                        if (list != null && list.size() > 0) {
                            view.showClerks(list);
                        } else
                            view.showClerkListError("暂无数据", 3);
                    } else {
                        // When handleResponse rejects the reply, the text from
                        // CommonUtils.getErrorMessage is shown instead of a fixed message.
                        view.showClerkListError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }
        });
    }
}
