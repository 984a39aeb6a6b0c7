/*
 * Loads clerk schedules for a store over a date range and hands them to a ClerkScheduleCallback.
 * It sends the same getUserScheduler request as ClerkScheduleQueryPresenter, but it reports
 * failures with a message and code 5 instead of a page change. An empty parsed list still counts
 * as success and goes to onClerkSchedule. Only a null list, a blank body, a rejected response or a
 * transport error go to onError.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class ClerkSchedulingPresenter {

    private Activity activity;
    private ClerkScheduleCallback view;
    private JsonRequester requester;

    public ClerkSchedulingPresenter(Activity activity, ClerkScheduleCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * A userId of 0 or below leaves useruid out of the request, and the dates are passed through
     * unchecked.
     */
    public void loadClerkSchedules(long userId, long storeUid, String startDate, String endDate) {
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getUserScheduler", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        if (userId > 0) {
            data.put("useruid", userId);
        }
        data.put("storeuid", storeUid);
        data.put("startdate", startDate);
        data.put("enddate", endDate);
        LogUtil.info("ClerkSchedulingResultPresenter--->" + data.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("ClerkSchedulingResultPresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取排班信息失败，请重试", 5);
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        List<ClerkSchedueBean> mList = JsonUtils.parseList(json.getString("items"), ClerkSchedueBean.class);
                        // Only null counts as a failure here, so a non-null empty list is
                        // delivered as a normal result, where the query presenter would turn it
                        // into a page change.
                        if (mList != null) {
                            view.onClerkSchedule(mList);
                        } else {
                            view.onError("获取排班信息失败，请重试", 5);
                        }
                    } else {
                        // The server's error text from getErrorMessage replaces the fixed message,
                        // with the same code 5.
                        view.onError(CommonUtils.getErrorMessage(json), 5);
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("ClerkSchedulingResultPresenter  " + message);
                // The requester's status is dropped, and every failure path in this presenter uses
                // code 5.
                view.onError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
