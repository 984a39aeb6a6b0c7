/*
 * Loads attendance states for one store between a start date and an end date. The resulting date
 * list goes to the store attendance activity, which also implements AttendanceDateView. The
 * request carries the current user's code and token and the store id given by the caller. The
 * reply's dates field is parsed into beans.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.punch.StorePunchRecordActivtiy;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.punch.AttendaceDateBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.punch.AttendanceDateView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

/**
 * 描述: 门店考勤详情--获取所有考勤状态
 */
public class StorePunchRecordPresenter {

    private JsonRequester model;
    private AttendanceDateView view;
    private StorePunchRecordActivtiy activity;

    public StorePunchRecordPresenter(StorePunchRecordActivtiy activity){
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }

    public void loadStoreStateList(long storeuid, String startDate, String endDate){
        JSONObject data = RequestData.getInstance().getCommRequestData("getStoreStateListOfAttendance",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // storeuid is sent exactly as given with no positivity check, unlike WorkShiftsPresenter,
        // which leaves out non-positive store ids.
        data.put("storeuid",storeuid);
        data.put("startdate",startDate);
        data.put("enddate",endDate);

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("getAttendanceStateList--->"+result);
                // Unlike the personal record presenter, the body is parsed here without a blank
                // check first.
                JSONObject object=JSON.parseObject(result);
                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess){
                    // A null parse result counts as failure, but an empty list is still shown.
                    List<AttendaceDateBean> dateBeans = JsonUtils.parseList(object.getString("dates"), AttendaceDateBean.class);
                    if (dateBeans != null){
                        view.showAttendanceDateList(dateBeans);
                    }else {
                        // Every failure path here (missing list, server error, transport error)
                        // reports with code 5, so the view cannot tell them apart by code.
                        view.showMessageWithCode("获取数据失败，请重试", 5);
                    }
                }else {
                    String error = CommonUtils.getErrorMessage(object);
                    view.showMessageWithCode(error, 5);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.showMessageWithCode(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
