/*
 * Fetches the list of work shifts for a person, optionally narrowed to one store, and passes it to
 * LeaveShiftsListCallback. A blank reply, a server error, a transport error and an empty list all
 * go to onError, each with a numeric code.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @description：班次列表
 */

public class WorkShiftsPresenter {

    private JsonRequester model;
    private LeaveShiftsListCallback view;
    private Activity activity;

    public WorkShiftsPresenter(Activity activity, LeaveShiftsListCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    public void loadWorkShifts(long workuid, long storeUid) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getWorkShifts",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The workuid argument is sent under the key useruid.
        data.put("useruid", workuid);

        // A store id of 0 or below omits storeuid, so the request then carries only useruid
        // besides the common fields.
        if (storeUid > 0) {
            data.put("storeuid",storeUid);
        }

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                // Only the reply is logged; the request payload is not.
                LogUtil.info("WorkShiftsPresenter  "+ result);
                if (StringUtils2.isBlank(result)) {
                    view.onError("获取数据失败,请重试", 5);
                    return;
                }

                JSONObject object = JSON.parseObject(result);

                boolean isSuccess = CommonUtils.handleResponse(object, activity);
                if (isSuccess) {
                    List<LeaveShiftsBean> techList = JsonUtils.parseList(object.getString("items"), LeaveShiftsBean.class);
                    // A null list and an empty list both count as no data. For example, a reply
                    // whose items is an empty array reaches onError with 暂无数据 and code 3.
                    if(techList != null && techList.size() > 0){
                        view.onLeaveShiftsList(techList);
                    } else{
                        view.onError("暂无数据", 3);
                    }
                } else {
                    String error = CommonUtils.getErrorMessage(object);
                    // Every failure other than the empty-list case passes code 5, so code 3 is the
                    // only way the view can tell an empty result from an error.
                    view.onError(error, 5);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("WorkShiftsPresenter  "+ message);
                view.onError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
