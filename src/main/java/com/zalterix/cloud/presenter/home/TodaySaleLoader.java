/*
 * Loads today's sales figures for the current user, optionally narrowed by area and store, and
 * shows them in a TodaySaleView. load builds the request, logs it and sends it. The callback sends
 * a blank body, a rejected response or a request error to showMessage. An accepted response is
 * mapped whole onto a TodaySaleBean and handed to showData.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.TodaySaleBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.TodaySaleView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class TodaySaleLoader {
    private Activity activity;
    private TodaySaleView view;
    private JsonRequester requester;

    public TodaySaleLoader(Activity activity, TodaySaleView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }


    public void load(long areaUid, long storeUid) {
        JSONObject json = RequestData.getInstance().getCommRequestData("getTodaySaleData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Only positive ids are sent, so 0 or a negative value for either leaves that field out;
        // for example load(0, 12) sends storeuid 12 and no areauid.
        if (areaUid > 0)
            json.put("areauid", areaUid);
        if (storeUid > 0)
            json.put("storeuid", storeUid);

        // The outgoing request JSON is logged before sending, after the optional ids have been
        // added.
        LogUtil.info("getTodaySale " + json.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {

            // Declared before the overrides but called only from onSuccess.
            public void handleResult(String result) {
                LogUtil.info("getTodaySale  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showMessage("获取数据失败，请重试");
                } else {
                    JSONObject json = JSONObject.parseObject(result);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The whole response string is mapped onto TodaySaleBean and passed
                        // straight to showData.
                        TodaySaleBean bean = JsonUtils.parseObject(result, TodaySaleBean.class);
                        view.showData(bean);
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(json));
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }
        });
    }
}
