/*
 * Loads a user's shift times for one date and hands them to an AttendanceTimeView. The store
 * filter is optional and is sent only for a positive store id. The reply is parsed in a single
 * pass. A non-empty items list goes to showAttendanceTimeList. An empty list gives code 3, and a
 * null list, a rejected response or a transport error gives code 5. Note that showErrorCode takes
 * the code before the message.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.approval.AttendanceTimeView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.AttendanceTimeBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

/**
 * Description：获取班次时间
 **/
public class AttendanceTimeRequest {
    /**
     * Context for CommonUtils.handleResponse; results go to view.
     */
    private Activity activity;
    private AttendanceTimeView view;
    private JsonRequester apiClient;

    public AttendanceTimeRequest(Activity activity, AttendanceTimeView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * 获取员工考勤班次时间
     *
     * @param userUid   员工id
     * @param storeUid  门店id
     * @param queryDate 日期
     */
    public void loadAttendanceTimeList(long userUid, long storeUid, String queryDate) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getAttendanceTimeList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The queried user comes from the argument, not from the current user whose code and token
        // authenticate the call.
        data.put("useruid", userUid);
        // Only positive ids are sent: storeUid 0 leaves storeuid out of the payload, while 42
        // sends storeuid 42.
        if (storeUid > 0) {
            data.put("storeuid", storeUid);
        }
        data.put("querydate", queryDate);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("getAttendaceTimeList--->" + s);
                // There is no blank-string check before parsing here, unlike ApprovalListRequest
                // and ApproverListRequest.
                JSONObject jsonObject = JSONObject.parseObject(s);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<AttendanceTimeBean> dataBeans = JsonUtils.parseList(jsonObject.getString("items"), AttendanceTimeBean.class);
                    // Three outcomes from the parsed list: non-empty goes to the view, empty gives
                    // code 3 "暂无数据", and null gives code 5.
                    if (dataBeans != null) {
                        if (dataBeans.size() > 0) {
                            view.showAttendanceTimeList(dataBeans);
                        } else {
                            view.showErrorCode(3, "暂无数据");
                        }
                    } else {
                        view.showErrorCode(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Transport errors reuse code 5 with the requester's message.
                view.showErrorCode(5, message);
            }
        });
    }
}
