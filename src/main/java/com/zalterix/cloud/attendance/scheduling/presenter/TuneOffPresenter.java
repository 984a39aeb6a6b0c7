/*
 * Loads a user's rest dates at a store between a start and end date ("getUserRestDates") and gives
 * a UserRestDayCallback either the parsed UserRestDayBean list or an error message. Every error
 * call passes 5 as its second argument, whatever the cause. The outgoing request, the reply and
 * any transport message are all logged.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.UserRestDayCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class TuneOffPresenter {
    private UserRestDayCallback view;
    private JsonRequester model;
    private Activity activity;

    public TuneOffPresenter(Activity activity, UserRestDayCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * startdate and enddate are sent as the caller's strings with no checking or reformatting.
     */
    public void loadUserRestDates(long useruid, long storeuid, String startdate, String enddate) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUserRestDates", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("startdate", startdate);
        jsonObject.put("enddate", enddate);
        LogUtil.info("TuneoffPresenter  " + jsonObject.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                LogUtil.info("TuneoffPresenter  " + result);
                // A blank reply gives the same fixed message as a missing or empty list, then
                // returns before parsing.
                if (StringUtils2.isBlank(result)) {
                    view.onError("获取数据失败，请重试", 5);
                    return;
                }

                String message = null;
                JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<UserRestDayBean> rest = JsonUtils.parseList(jsonObject.getString("items"), UserRestDayBean.class);
                    // A null list and an empty list are not told apart: both give the same failure
                    // message, so an empty range is reported to the view as a failed load.
                    if (rest != null && rest.size() > 0)
                        view.onUserRestDays(rest);
                    else
                        view.onError("获取数据失败，请重试", 5);
                } else {
                    message = CommonUtils.getErrorMessage(jsonObject);
                    // A server rejection forwards its own error message, still paired with 5.
                    view.onError(message, 5);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.info("TuneoffPresenter  " + msg);
                // The transport code is dropped; the message is logged and forwarded with 5, like
                // every other error path here.
                view.onError(msg, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
