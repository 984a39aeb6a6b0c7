/*
 * Sends a "switchSchedule" request for a user, store, date, target id and type, and signals a
 * DeleteCallback with onFinish on success or onError with a message. A day count is added only for
 * type 1. The reply's content is never read beyond the blank check and CommonUtils.handleResponse.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.DeleteCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 班次调整
 */
public class SwitchSchedulePresenter {
    private Activity activity;
    private JsonRequester model;
    private DeleteCallback view;

    public SwitchSchedulePresenter(Activity activity, DeleteCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * With type 1 and daycount 3, the request gains "daycount":3. For any other type the daycount
     * argument is ignored and the key is not sent.
     */
    public void switchSchedule(long useruid, long storeuid, String switchdate, long touid, int type, int daycount) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("switchSchedule", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("switchdate", switchdate);
        jsonObject.put("touid", touid);
        jsonObject.put("type", type);
        if (type == 1)
            jsonObject.put("daycount", daycount);
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                LogUtil.info("SwitchSchedulePresenter   " + result);
                // A blank reply gives a fixed message and returns early, so parsing only ever sees
                // non-blank text.
                if (StringUtils2.isBlank(result)) {
                    view.onError("操作失败，请重试");
                    return;
                }

                JSONObject jsonResult = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonResult, activity)) {
                    // This calls the DeleteCallback's onFinish, not the empty ApiCallback onFinish
                    // below. It is the only success signal the view receives.
                    view.onFinish();
                } else {
                    String message = CommonUtils.getErrorMessage(jsonResult);
                    view.onError(message);
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.onError(msg);
            }

            // This method does nothing, so the view learns of completion only through the success
            // and error paths above.
            @Override
            public void onFinish() {

            }
        });
    }
}
