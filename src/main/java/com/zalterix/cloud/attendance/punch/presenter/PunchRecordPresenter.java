/*
 * Fetches one person's attendance records for the UI: a per-day state list over a date range, and
 * the detail for a single day. Each call tags the request with the current user's code and token
 * from UserStore and adds the target useruid passed in by the caller. On reply it rejects a blank
 * body before parsing, then lets CommonUtils.handleResponse decide success. Range results go to
 * showAttendanceStateList and problems to showMessage. Single-day results go to showRecordInfo and
 * problems to showErrorMessage.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.punch.RecordInfoBean;
import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.punch.RecordInfoView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @description：个人考勤记录（状态列表、单个信息）
 */

public class PunchRecordPresenter {

    private JsonRequester model;
    private RecordInfoView view;
    /**
     * Held only to pass into CommonUtils.handleResponse; the view is a separate object, so the
     * activity need not implement RecordInfoView.
     */
    private Activity activity;

    public PunchRecordPresenter(Activity activity, RecordInfoView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    //考勤状态列表
    public void loadStateList(String startDate, String endDate, long useruid) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getStateListOfAttendance",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());

        // The useruid sent is the caller's argument, not the logged-in user, so another person's
        // records can be requested while the code and token still come from the current user.
        data.put("useruid", useruid);
        data.put("startdate", startDate);
        data.put("enddate", endDate);

        LogUtil.info("PunchRecordPresenter  "+ data.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("PunchRecordPresenter  "+ result);
                // A blank body is rejected here, so neither JSON.parseObject nor handleResponse
                // ever receives it.
                if (StringUtils2.isBlank(result)) {
                    view.showMessage("获取数据失败，请重试");
                    return;
                }

                JSONObject object = JSON.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // Only the items field is parsed into beans. A null list from
                    // JsonUtils.parseList counts as failure, while an empty list is still passed
                    // to the view.
                    List<StateListOfAttendanceBean> infoList = JsonUtils.parseList(object.getString("items"),
                            StateListOfAttendanceBean.class);
                    if(infoList!=null){
                        view.showAttendanceStateList(infoList);
                    } else{
                        view.showMessage("获取数据失败，请重试");
                    }

                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.showMessage(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("PunchRecordPresenter  "+ message);
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the attendance detail for one querydate; the whole response body, not a nested field,
     * is mapped onto RecordInfoBean.
     */
    public void loadRecordInfo(String date, long useruid) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getDayAttendanceDetail",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", useruid);
        data.put("querydate", date);

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("getRecordInfo  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showErrorMessage("获取数据失败");
                    return;
                }

                JSONObject object = JSON.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    // The raw result string is parsed a second time here, as a RecordInfoBean,
                    // after it was parsed into a JSONObject for the success check.
                    RecordInfoBean recordInfoBean = JsonUtils.parseObject(result, RecordInfoBean.class);
                    if (recordInfoBean != null){
                        view.showRecordInfo(recordInfoBean);
                    }else {
                        view.showErrorMessage("获取数据失败");
                    }
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.showErrorMessage(error);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("getRecordInfo  " + message);
                view.showErrorMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
