/*
 * Builds leave-application requests for the signed-in user and reports the result to an
 * AbsenceSubmitMessageLoadingView. Both public methods start from RequestData's common request
 * object, which carries an action name plus the current user's code and token from UserStore. They
 * then add the form fields, wrap the JSON string with getRequestBody and pass it to the requester
 * made in the constructor. The reply comes back through an ApiCallback: a blank body or a rejected
 * reply becomes a message on the view, and an accepted one only hides the loading indicator.
 * UserStore must hold a current user before either method is called, since its getters are read
 * with no null check.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.attendance.callback.approval.AbsenceSubmitMessageLoadingView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 提交请假申请
 */
public class AbsenceSubmitPresenter {
    /**
     * Made once in the constructor and reused by every request this presenter sends.
     */
    private JsonRequester requestSender;
    private AbsenceSubmitMessageLoadingView view;
    /**
     * Passed to CommonUtils.handleResponse with each parsed reply.
     */
    private Activity activity;

    public AbsenceSubmitPresenter(Activity activity, AbsenceSubmitMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * Submits a new leave application. semiflag chooses how the dates are read: 1 means startDate
     * and endDate carry a time in yyyy/MM/dd HH:mm form, and any other value means they are plain
     * dates covering whole days. auditor must not be null because its uid and name are read
     * directly, while cc and items are optional.
     */
    public void submitLeave(int leaveType,
                              int semiflag,
                              String startDate,
                              String endDate,
                              String reason,
                              EmployeeListBean auditor,
                              EmployeeListBean cc,
                              JSONArray items) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("submitAbsenceApplication", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        subObj.put("type", leaveType);
        subObj.put("way", semiflag);
        subObj.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Timed form: a start such as yyyy/MM/dd 09:30 is converted to yyyy-MM-dd 09:30, and :00
        // is then appended, giving yyyy-MM-dd 09:30:00.
        if (semiflag == 1) {
            subObj.put("starttime", DateUtils.convertDateFormat(startDate, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm") + ":00");
            subObj.put("endtime", DateUtils.convertDateFormat(endDate, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm") + ":00");
        } else {
            // Whole-day form: the dates are passed through unconverted, with 00:00:00 added to the
            // start and 23:59:00 to the end, so they must already be in the server's format.
            subObj.put("starttime", startDate + " 00:00:00");
            subObj.put("endtime", endDate + " 23:59:00");
        }
        // A reason that StringUtils2.isBlank rejects is left out, so cause is absent from the body
        // rather than sent empty.
        if (!StringUtils2.isBlank((CharSequence) reason)) {
            subObj.put("cause", reason);
        }
        subObj.put("auditor", auditor.getUseruid());
        subObj.put("auditorname", auditor.getUsername());
        // Without a cc, both cc and ccname are omitted.
        if (cc != null) {
            subObj.put("cc", cc.getUseruid());
            subObj.put("ccname", cc.getUsername());
        }
        // An empty items array is handled like null and not sent.
        if (items != null && items.size() > 0) {
            subObj.put("items", items);
        }
        LogUtil.info("submitLeave  " + subObj.toString());
        // Results reach the view only through this callback, and its onFinish does nothing.
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // onSuccess expects the raw JSON string; any other response type fails this cast
                // with ClassCastException.
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            // A method of the anonymous callback, reached only from onSuccess.
            public void parseResponse(String responseJson) {
                LogUtil.info("submitLeave " + responseJson);
                // A blank body is reported as a generic failure before any parsing is attempted.
                if (StringUtils2.isBlank((CharSequence) responseJson)) {
                    view.showMessage("提交失败,请重试");
                    return;
                }
                JSONObject json = JSON.parseObject(responseJson);
                // handleResponse decides success; on success no data is read from the reply, and
                // the view is only told to stop loading.
                if (CommonUtils.handleResponse(json, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("submitLeave " + message);
                // The callback's message is shown as is, and errorCode is not used.
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 重新提交请假申请
     */
    public void resubmitLeave(int leaveType,
                                int semiflag,
                                long appuid,
                                String startDate,
                                String endDate,
                                String reason,
                                EmployeeListBean auditor,
                                EmployeeListBean cc,
                                JSONArray items) {
        // Builds the same body as submitLeave and adds appuid. The time, reason, cc and items
        // rules are the same.
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("resubmitAbsenceApplication", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        subObj.put("type", leaveType);
        subObj.put("useruid", UserStore.getCurrentUser().getUseruid());
        if (semiflag == 1) {
            subObj.put("starttime", DateUtils.convertDateFormat(startDate, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm") + ":00");
            subObj.put("endtime", DateUtils.convertDateFormat(endDate, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm") + ":00");
        } else {
            subObj.put("starttime", startDate + " 00:00:00");
            subObj.put("endtime", endDate + " 23:59:00");
        }
        if (!StringUtils2.isBlank((CharSequence) reason)) {
            subObj.put("cause", reason);
        }
        subObj.put("auditor", auditor.getUseruid());
        subObj.put("auditorname", auditor.getUsername());
        if (cc != null) {
            subObj.put("cc", cc.getUseruid());
            subObj.put("ccname", cc.getUsername());
        }
        // appuid identifies the earlier application that this request resubmits.
        subObj.put("appuid", appuid);
        if (items != null && items.size() > 0) {
            subObj.put("items", items);
        }
        // Logged under the same submitLeave tag as a first submission, so log lines from the two
        // methods look alike.
        LogUtil.info("submitLeave  " + subObj.toString());
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                LogUtil.info("submitLeave " + responseJson);
                if (StringUtils2.isBlank((CharSequence) responseJson)) {
                    view.showMessage("提交失败,请重试");
                    return;
                }
                JSONObject json = JSON.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("submitLeave " + message);
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
