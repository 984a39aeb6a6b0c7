/*
 * Submits an automatic scheduling request for one store and reports back to the LoadCallback with
 * either success or a failure message. The request starts from the current user's common request
 * data and adds the store, start date, continuation flag and optional items. It is sent through a
 * JsonRequesterImpl that each presenter creates for itself. On success CommonUtils.handleResponse
 * judges the parsed reply and picks onFinish or onError, and transport failures pass the
 * requester's message straight through.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.LoadCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

//自动排班
public class AutoSchedulePresenter {
    private Activity activity;
    private LoadCallback view;
    private JsonRequester requester;

    public AutoSchedulePresenter(Activity activity, LoadCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * storeId, startDate and isContinued are sent as given, and nothing here checks the date
     * format or the flag's value.
     */
    public void submitAutoSchedule(long storeId, int isContinued, String startDate, JSONArray items) {
        JSONObject data = RequestData.getInstance().
                getCommRequestData("autoSchedule", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeId);
        data.put("startdate", startDate);
        data.put("iscontinued", isContinued);
        // A null or empty array leaves the items key out of the request instead of sending an
        // empty list.
        if (items != null && items.size() > 0) {
            data.put("items", items);
        }
        LogUtil.info("SchedulingPresenter  " + data.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("SchedulingPresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("提交失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(response);
                    // The reply is read only for this success check, and onFinish carries no data
                    // to the view.
                    if (CommonUtils.handleResponse(json, activity)) {
                        view.onFinish();
                    } else {
                        view.onError(CommonUtils.getErrorMessage(json));
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("SchedulingPresenter  " + message);
                // The requester's status code is dropped, so only its message reaches the view.
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
