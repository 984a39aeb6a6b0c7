/*
 * Changes the start and end time of one shift on a given schedule date in a store and reports back
 * through ResultCallback. All six arguments are sent as given under changeShiftTime, together with
 * the current user's code and token.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.ResultCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;

/**
 * 描述: 修改班次时间
 */
public class ChangeShiftTimePresenter {

    private JsonRequester model;
    private ResultCallback view;
    private Activity activity;

    public ChangeShiftTimePresenter(Activity activity, ResultCallback view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * userUid comes from the caller rather than UserStore, and wuid is sent unchanged with no
     * check.
     */
    public void changeShiftTime(long storeUid, String scheduleDate, long wuid, long userUid,
                                String startTime, String endTime) {
        JSONObject data = RequestData.getInstance().getCommRequestData("changeShiftTime",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid",storeUid);
        data.put("scheduledate",scheduleDate);
        data.put("wuid",wuid);
        data.put("useruid",userUid);
        data.put("starttime",startTime);
        data.put("endtime",endTime);

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                // Neither the request nor the reply is logged here, and no blank check comes
                // before parsing.
                JSONObject object = JSON.parseObject(result);
                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // Success calls onEmpty with no payload. Both failure paths pass their message
                    // to onResult, so onResult is reached only on failure.
                    view.onEmpty();
                }else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.onResult(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onResult(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
