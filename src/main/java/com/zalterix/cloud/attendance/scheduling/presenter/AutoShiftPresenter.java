/*
 * Asks the server to build a store's schedule automatically in one call and signals the caller
 * through ActionCallback. The request holds the store id, an autotype number and a start date
 * alongside the current user's code and token. No data from the reply is read beyond the success
 * check.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.ActionCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * 描述: 一键排班
 */
public class AutoShiftPresenter {

    private JsonRequester model;
    private ActionCallback view;
    private Activity activity;

    public AutoShiftPresenter(Activity activity, ActionCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }


    public void autoSchedule(long storeUid, int autoType, String startDate) {
        JSONObject data = RequestData.getInstance().getCommRequestData("autoShift",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid",storeUid);
        // autoType is forwarded as an int with no range check here.
        data.put("autotype",autoType);
        data.put("startdate",startDate);

        LogUtil.info("autoShift--->"+data.toString());

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("autoShift--->"+result);
                JSONObject object = JSON.parseObject(result);
                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // Success is signalled by view.onFinish, which belongs to ActionCallback; the
                    // requester's own onFinish below is empty and separate from it.
                    view.onFinish();
                }else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.onError(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Server errors and transport errors share view.onError, so the view sees only a
                // message and never the code.
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
