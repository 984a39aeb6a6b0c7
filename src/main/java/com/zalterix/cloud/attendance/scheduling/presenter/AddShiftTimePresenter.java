/*
 * Creates a new work shift from a start time and an end time and returns the created shift to the
 * add-shift activity, which implements LeaveShiftsCallback. The request carries only the two times
 * plus the current user's code and token; no store or user id is added here.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.scheduling.AddShiftTimeActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * 描述: 添加班次时间
 */
public class AddShiftTimePresenter {

    private JsonRequester model;
    private LeaveShiftsCallback view;
    private AddShiftTimeActivity activity;

    public AddShiftTimePresenter(AddShiftTimeActivity activity){
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }


    public void addShift(String startTime, String endTime) {
        JSONObject data = RequestData.getInstance().getCommRequestData("addWorkShift",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The times are sent as the caller's strings with no format or order check, so a start
        // after the end reaches the server unchanged.
        data.put("starttime",startTime);
        data.put("endtime",endTime);

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("addWorkShift  "+ result);
                JSONObject object = JSON.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // The whole response body is mapped onto LeaveShiftsBean, so the shift's
                    // fields are read from the top level of the reply. A null mapping is reported
                    // as 添加失败，请重试.
                    LeaveShiftsBean leaveShiftsBean=JsonUtils.parseObject(result, LeaveShiftsBean.class);
                    if (leaveShiftsBean != null){
                        view.onLeaveShifts(leaveShiftsBean);
                    }else {
                        view.onError("添加失败，请重试");
                    }
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.onError(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors and server errors both end in view.onError with only a message;
                // the code is dropped.
                view.onError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
