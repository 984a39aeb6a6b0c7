/*
 * Builds and sends three kinds of schedule write requests: a new switch request, a resubmission
 * carrying requid, and a schedule at another store. The two switch methods share the same field
 * rules. The store comes from the value saved under sp_storeid rather than from an argument, the
 * core switch fields are always sent, and optional fields are sent only when set. Each method
 * sends one request through the JsonRequester, and its anonymous callback turns the reply into one
 * SaveCallback call.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.SaveCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Sends new and resubmitted schedule switch requests and other-store schedules. All three report
 * to one SaveCallback, through onFinish on success and onSaveError on any failure.
 */
public class ScheduleSwitchRequestPresenter {

    private Activity activity;
    private SaveCallback view;
    private JsonRequester api;

    /**
     * The activity is used only as the argument to CommonUtils.handleResponse.
     */
    public ScheduleSwitchRequestPresenter(Activity activity, SaveCallback view) {
        this.activity = activity;
        this.view = view;
        api = new JsonRequesterImpl();
    }

    /**
     * switchtype, switchway, switchuseruid, switchstoreuid and switchdate are always sent. Each
     * remaining argument is optional and dropped when blank or zero.
     */
    public void submitScheduleSwitch(int switchtype, int switchway, long switchuseruid,
                                     long switchstoreuid, String switchdate, String workstarttime,
                                     String workendtime, long switchwuid, String origdate,
                                     long origwuid, long origuseruid, String switchreason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "submitScheduleSwitchRequest",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // storeuid is the value saved in SpUtils under sp_storeid at send time, not an argument;
        // the switch store travels separately as switchstoreuid.
        jsonObject.put("storeuid", SpUtils.getLong("sp_storeid"));
        jsonObject.put("switchtype", switchtype);
        jsonObject.put("switchway", switchway);
        jsonObject.put("switchuseruid", switchuseruid);
        jsonObject.put("switchstoreuid", switchstoreuid);
        jsonObject.put("switchdate", switchdate);
        // Blank strings and zero ids count as not given. For example, switchwuid 0 and origwuid 0
        // leave both keys out of the request entirely, so the server sees neither key.
        if (!StringUtils2.isBlank(workstarttime)) {
            jsonObject.put("workstarttime", workstarttime);
        }
        if (!StringUtils2.isBlank(workendtime)) {
            jsonObject.put("workendtime", workendtime);
        }
        if (switchwuid != 0) {
            jsonObject.put("switchwuid", switchwuid);
        }
        if (!StringUtils2.isBlank(origdate)) {
            jsonObject.put("origdate", origdate);
        }
        if (origwuid != 0) {
            jsonObject.put("origwuid", origwuid);
        }
        // origdate, origwuid and origuseruid are each checked on their own, so a request may carry
        // any subset of them.
        if (origuseruid != 0) {
            jsonObject.put("origuseruid", origuseruid);
        }
        if (!StringUtils2.isBlank(switchreason)) {
            jsonObject.put("switchreason", switchreason);
        }

        LogUtil.info("submitShiftRequest" + "---->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance()
                .getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors pass the requester's error text unchanged; the numeric code is
                // dropped.
                view.onSaveError(error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("submitShiftRequest" + "---->" + jsonObject.toString());
                // The reply is parsed without a blank check, so a blank body goes straight to
                // JSON.parseObject and handleResponse.
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // Success carries no data to the view; the reply is only checked by
                    // handleResponse.
                    view.onFinish();
                } else {
                    view.onSaveError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

    /**
     * Sends the same fields under the same omission rules as submitScheduleSwitch, plus requid,
     * under the resubmitScheduleSwitchRequest action. A field added to one builder is not picked
     * up by the other.
     */
    public void resubmitScheduleSwitch(long requid, int switchtype, int switchway,
                                       long switchuseruid,
                                       long switchstoreuid, String switchdate, String workstarttime,
                                       String workendtime, long switchwuid, String origdate,
                                       long origwuid, long origuseruid, String switchreason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "resubmitScheduleSwitchRequest",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", SpUtils.getLong("sp_storeid"));
        // requid is always sent, even when 0, unlike the optional ids below.
        jsonObject.put("requid", requid);
        jsonObject.put("switchtype", switchtype);
        jsonObject.put("switchway", switchway);
        jsonObject.put("switchuseruid", switchuseruid);
        jsonObject.put("switchstoreuid", switchstoreuid);
        jsonObject.put("switchdate", switchdate);
        if (!StringUtils2.isBlank(workstarttime)) {
            jsonObject.put("workstarttime", workstarttime);
        }
        if (!StringUtils2.isBlank(workendtime)) {
            jsonObject.put("workendtime", workendtime);
        }
        if (switchwuid != 0) {
            jsonObject.put("switchwuid", switchwuid);
        }
        if (!StringUtils2.isBlank(origdate)) {
            jsonObject.put("origdate", origdate);
        }
        if (origwuid != 0) {
            jsonObject.put("origwuid", origwuid);
        }
        if (origuseruid != 0) {
            jsonObject.put("origuseruid", origuseruid);
        }
        if (!StringUtils2.isBlank(switchreason)) {
            jsonObject.put("switchreason", switchreason);
        }

        LogUtil.info("submitShiftRequest" + "---->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance()
                .getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                view.onSaveError(error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("submitShiftRequest" + "---->" + result);
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.onFinish();
                } else {
                    view.onSaveError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

    /**
     * 其它门店排班
     */
    public void submitOtherStoreSchedule(long useruid, long storeuid, long ostoreuid,
                                         String starttime, String endtime,
                                         JSONArray items) {
        // Every field here is sent as given, with no omission of blanks or zeros. storeuid is an
        // argument here, not the sp_storeid value, and ostoreuid is sent alongside it.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "otherStoreSchedule",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // useruid, storeuid and ostoreuid are all sent even when 0.
        jsonObject.put("useruid", useruid);
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("ostoreuid", ostoreuid);
        jsonObject.put("starttime", starttime);
        jsonObject.put("endtime", endtime);
        jsonObject.put("items", items);

        LogUtil.info("otherStoreSchedule" + "--->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                view.onSaveError(error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                // No blank check comes before parsing here either, and the reply is not logged.
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.onFinish();
                } else {
                    view.onSaveError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }
}
