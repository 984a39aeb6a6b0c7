/*
 * Loads the detail of one attendance-exception application by auid and hands it to an
 * AttendanceAbnormalDetailView. The reply is parsed twice: once as a JSONObject so
 * CommonUtils.handleResponse can judge success, and again with JsonUtils into an
 * AttendanceAbnormalDetailBean. Each failure path goes to showErrorCode with code 5: a blank body,
 * a bean that fails to parse, a rejected reply or a transport error.
 */
package com.zalterix.cloud.attendance.submit.abnormal;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.AttendanceAbnormalDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.attendance.callback.approval.AttendanceAbnormalDetailView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 考勤异常申请 详情
 */
public class KqErrorDetailPresenter {
    private JsonRequester requestSender;
    private AttendanceAbnormalDetailView view;
    private Activity activity;

    public KqErrorDetailPresenter(Activity activity, AttendanceAbnormalDetailView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    public void loadDetail(long auid) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("getKqErrorApplyDetail", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        // Only auid is added to the common request; no useruid is sent.
        subObj.put("auid", auid);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                LogUtil.info("getAbnormalDetail--->" + responseJson);
                if (StringUtils2.isBlank((CharSequence) responseJson)) {
                    // This class passes 5 on every failure path.
                    view.showErrorCode(5, "获取数据失败，请重试");
                    return;
                }
                JSONObject json = JSON.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    // The bean is mapped from the full response string rather than from a nested
                    // field, so its properties are read from the reply's top-level keys.
                    AttendanceAbnormalDetailBean detailBean = JsonUtils.parseObject(responseJson, AttendanceAbnormalDetailBean.class);
                    // A null bean counts as a load failure and is not passed to the view.
                    if (detailBean != null) {
                        view.showAttendanceAbnormalDetail(detailBean);
                    } else {
                        view.showErrorCode(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showErrorCode(5, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
