/*
 * Fetches clerk schedules for a store over a date range and tags the result with a type chosen by
 * the caller, so the view can tell which request a reply answers. The type is never sent to the
 * server. The anonymous callback captures it and echoes it back in every view call. Only a
 * non-empty parsed list reaches onClerkSchedules. A blank body, a rejected response, an empty or
 * null list and a transport error all end in onPageChanged(type) with no message.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleListCallback;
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

public class ClerkScheduleQueryPresenter {
    private Activity activity;
    private ClerkScheduleListCallback view;
    private JsonRequester requester;

    public ClerkScheduleQueryPresenter(Activity activity, ClerkScheduleListCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * type can be any int, and it only flows back to the view.
     */
    public void loadClerkSchedulesByType(long userId, long storeUid, String startDate, String endDate, int type) {
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getUserScheduler", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // A userId of zero or below leaves useruid out, so the request carries no user filter.
        if (userId > 0) {
            data.put("useruid", userId);
        }
        data.put("storeuid", storeUid);
        data.put("startdate", startDate);
        data.put("enddate", endDate);
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("ClerkSchedulingResultPresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onPageChanged(type);
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The list is read from the reply's items field, not from the whole body.
                        List<ClerkSchedueBean> mList = JsonUtils.parseList(json.getString("items"), ClerkSchedueBean.class);
                        if (mList != null && mList.size() > 0) {
                            view.onClerkSchedules(mList, type);
                        } else {
                            view.onPageChanged(type);
                        }
                    } else {
                        view.onPageChanged(type);
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("ClerkSchedulingResultPresenter  " + message);
                // Like every other failure path here, transport failures end in onPageChanged. The
                // message is logged but never passed to the view.
                view.onPageChanged(type);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
