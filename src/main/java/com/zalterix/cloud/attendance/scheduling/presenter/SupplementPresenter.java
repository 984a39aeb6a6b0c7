/*
 * Requests a staff list for a date, store and time range ("getSupplementUserList") and gives a
 * SupplyStaffCallback either the parsed SupplyStaffBean list or an error message. The reply goes
 * through four checks in order: blank text, then CommonUtils.handleResponse, then a null list,
 * then an empty list. Only a non-empty list reaches onSupplyStaff.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.SupplyStaffCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class SupplementPresenter {
    private SupplyStaffCallback view;
    private JsonRequester model;
    private Activity activity;

    public SupplementPresenter(Activity activity, SupplyStaffCallback view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * toUid is sent under "storeuid". The date and times go out as the caller's strings without
     * any formatting or checking.
     */
    public void loadSupplementUsers(String switchDate, long toUid, String startTime, String endTime) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getSupplementUserList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("switchdate", switchDate);
        jsonObject.put("storeuid", toUid);
        jsonObject.put("starttime", startTime);
        jsonObject.put("endtime", endTime);
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                LogUtil.info("getSupplementUser--->" + result);
                // A blank reply ends here with a fixed message, before any parsing is attempted.
                if (StringUtils2.isBlank(result)) {
                    view.onError("获取是数据失败，请重试");
                    return;
                }
                JSONObject jsonResult = JSON.parseObject(result);
                String message = null;
                if (CommonUtils.handleResponse(jsonResult, activity)) {
                    List<SupplyStaffBean> users = JsonUtils.parseList(jsonResult.getString("items"), SupplyStaffBean.class);
                    // A null list shares the blank-reply message. An empty list gets its own
                    // message, so the view can tell "no staff" apart from a failed load.
                    if (users != null) {
                        if (users.size() > 0)
                            view.onSupplyStaff(users);
                        else
                            view.onError("暂无补班人员");
                    } else
                        view.onError("获取是数据失败，请重试");
                } else {
                    // message is assigned only on this branch; the other paths pass literal
                    // strings instead.
                    message = CommonUtils.getErrorMessage(jsonResult);
                    view.onError(message);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport failures forward msg unchanged and drop the numeric code.
                view.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
