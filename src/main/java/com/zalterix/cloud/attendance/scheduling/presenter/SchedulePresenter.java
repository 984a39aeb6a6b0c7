/*
 * Sends the scheduling requests for one store and the user's work group list: auto scheduling,
 * saved results, the shift list and the hand-made schedule. Each is a single request built from
 * the shared template with the current user's code and token. Every method sends on its own and
 * reports through the one StoreScheduleCallback, each with its own methods:
 * onUpdatedSchedules/onUpdateError, onStoreSchedules/onCodeError, onStoreShifts/onShiftError,
 * onGroups, and onSavedSchedules/onError. The activity is used only by CommonUtils.handleResponse,
 * which decides whether a parsed reply counts as success. Rejected replies take their text from
 * CommonUtils.getErrorMessage.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.StoreScheduleCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班的Presenter
 */
public class SchedulePresenter {

    private Activity activity;
    private StoreScheduleCallback view;
    private JsonRequester api;

    /**
     * The view is held apart from the activity, so callers may pass any StoreScheduleCallback, not
     * only the activity itself.
     */
    public SchedulePresenter(Activity activity, StoreScheduleCallback view) {
        this.activity = activity;
        this.view = view;
        api = new JsonRequesterImpl();
    }

    /**
     * startDate and endDate are sent unchanged as strings, with no format check here.
     */
    public void autoSchedule(long storeUid, String startDate,
                             String endDate, int iscontinued, JSONArray items) {
        // Each method starts from a fresh template built from the action name and the current
        // user's code and token, then adds its own fields.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("autoSchedule",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("startdate", startDate);
        jsonObject.put("enddate", endDate);
        jsonObject.put("iscontinued", iscontinued);
        // items are attached only when iscontinued is 0. For any other value, such as 1, the items
        // argument is ignored and not sent.
        if (iscontinued == 0) {
            jsonObject.put("items", items);
        }

        LogUtil.info("autoSchedule" + "- request-->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onResponse((String) result);
                    }

                    public void onResponse(String result) {
                        LogUtil.info("autoSchedule" + "--->" + result);
                        // No blank check comes first here, unlike loadWorkGroups, so a blank reply
                        // goes straight to JSON.parseObject and handleResponse.
                        final JSONObject jsonObject = JSON.parseObject(result);
                        if (CommonUtils.handleResponse(jsonObject, activity)) {
                            List<StoreScheduleResultBean> items = JsonUtils.parseList(jsonObject.getString("dates"),
                                    StoreScheduleResultBean.class);
                            // An empty result counts as failure here. A reply with dates []
                            // reports 5 through onUpdateError, while loadStoreScheduleResult would
                            // pass the same empty list to onStoreSchedules.
                            if (items != null && items.size() > 0) {
                                view.onUpdatedSchedules(items);
                            } else {
                                view.onUpdateError("获取排班结果，请重试", 5);
                            }
                        } else {
                            // A server rejection passes -1; the empty-result and transport-error
                            // paths pass 5.
                            view.onUpdateError(CommonUtils.getErrorMessage(jsonObject), -1);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        view.onUpdateError(error, 5);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reads the store's schedule for startDate to endDate and reports through onStoreSchedules or
     * onCodeError; every failure path passes 5.
     */
    public void loadStoreScheduleResult(long storeUid, String startDate, String endDate) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreScheduleResult",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("startdate", startDate);
        jsonObject.put("enddate", endDate);
        LogUtil.info("getStoreScheduleInfo" + "--->" + jsonObject.toString());
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()),
                new ApiCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        // This assumes a String reply; any other type throws ClassCastException at
                        // this cast.
                        onResponse((String) result);
                    }

                    public void onResponse(String result) {
                        LogUtil.info("getStoreScheduleInfo" + "--->" + result);
                        final JSONObject jsonObject = JSON.parseObject(result);
                        if (CommonUtils.handleResponse(jsonObject, activity)) {
                            List<StoreScheduleResultBean> items = JsonUtils.parseList(jsonObject.getString("dates"),
                                    StoreScheduleResultBean.class);
                            // Only a null parse result is an error; an empty dates array still
                            // reaches onStoreSchedules as an empty list.
                            if (items != null) {
                                view.onStoreSchedules(items);
                            } else {
                                view.onCodeError("获取排班结果失败，请重试", 5);
                            }
                        } else {
                            view.onCodeError(CommonUtils.getErrorMessage(jsonObject), 5);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        view.onCodeError(error, 5);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends the same request and gives the same three outcomes as
     * StoreShiftPresenter.loadStoreShifts, but routes failures to onShiftError of this view and
     * logs the reply.
     */
    public void loadStoreShifts(long storeuid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreShiftInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeuid);
        api.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {
                LogUtil.info("getStoreShiftList" + "--->" + result);
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<StoreShiftBean> items = JsonUtils.parseList(jsonObject.getString("items"), StoreShiftBean.class);
                    // There are three outcomes, all failures with 5. A non-empty list goes to
                    // onStoreShifts, an empty list reports that the store has no shifts, and a
                    // null parse result reports a load failure.
                    if (items != null) {
                        if (items.size() > 0) {
                            view.onStoreShifts(items);
                        } else {
                            view.onShiftError("该门店暂无班次", 5);
                        }
                    } else {
                        view.onShiftError("获取门店班次失败，请重试", 5);
                    }
                } else {
                    view.onShiftError(CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onShiftError(error, 5);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Requests the work group list for the current user's uid. Unlike the other methods, it
     * reports only success to the view.
     */
    public void loadWorkGroups() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "getWorkGroupList",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        api.sendRequest(RequestData.getInstance()
                .getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors are only logged; the view is not told.
                LogUtil.info("GroupListPresenter " + error);

            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("GroupListPresenter " + result);
                // A blank reply, a rejected reply, a null list and an empty list all end silently,
                // so onGroups is called only with at least one group.
                if (!StringUtils2.isBlank(result)) {
                    final JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<GroupListBean> employeeDatas = JsonUtils.parseList(jsonObject.getString("items"),
                                GroupListBean.class);
                        if (employeeDatas != null && employeeDatas.size() > 0) {
                            view.onGroups(employeeDatas);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the caller-built dates array for the store and date range in one handSchedule request.
     */
    public void submitHandSchedule(long storeuid, String startdate,
                                   String enddate, JSONArray dates) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(
                "handSchedule",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("startdate", startdate);
        jsonObject.put("enddate", enddate);
        jsonObject.put("dates", dates);

        LogUtil.info("handSchedule" + "  " + jsonObject.toString());
        api.sendRequest(RequestData.getInstance()
                .getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                view.onError(error);

            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("handSchedule" + "  " + result);
                final JSONObject jsonObject = JSON.parseObject(result);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // The reply is read no further than handleResponse. Success always hands
                    // onSavedSchedules a new empty list rather than parsed results.
                    view.onSavedSchedules(new ArrayList<StoreScheduleResultBean>());
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }
}
