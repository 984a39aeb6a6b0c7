/*
 * Submits and resubmits the current user's attendance appeals for overtime, reduced time and
 * forgotten punches. Each method builds a RequestData envelope from the current user's code and
 * token and adds its form fields. It logs the payload and sends it through the one shared
 * JsonRequester. The callback parses the reply, then either calls hideLoading or shows an error
 * message on the view. The activity given to the constructor is both the context for
 * CommonUtils.handleResponse and the ApprovalMessageView that receives every result. Each reapply
 * method sends its apply counterpart's fields plus the earlier application's id, under its own
 * method name.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.AppealApplicationActivity;
import com.zalterix.cloud.attendance.callback.approval.ApprovalMessageView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Description：申诉接口
 **/
public class AppealRequest {
    /**
     * Created once in the constructor and reused by all six methods; each call starts its own
     * sendRequest with its own anonymous callback.
     */
    private JsonRequester apiClient;
    /**
     * Kept as the concrete activity type because it is what CommonUtils.handleResponse receives;
     * view below refers to the same object through its interface.
     */
    private AppealApplicationActivity activity;
    private ApprovalMessageView view;

    /**
     * The activity must also be an ApprovalMessageView, since it is assigned to view; both fields
     * then point at one object.
     */
    public AppealRequest(AppealApplicationActivity activity) {
        this.activity = activity;
        this.view = activity;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * 加班申诉
     *
     * @param storeUid  门店id
     * @param applyDate 加班日期
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param area      加班事由
     */
    public void applyOvertime(long storeUid, String applyDate, String startTime, String endTime, String area) {
        // getCurrentUser() is dereferenced directly here and on the next line, so a current user
        // must be set in UserStore before any of these methods is called.
        JSONObject data = RequestData.getInstance().getCommRequestData("applyForOverTime", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("storeuid", storeUid);
        data.put("applydate", applyDate);
        data.put("starttime", startTime);
        data.put("endtime", endTime);
        // The reason is optional here: a blank area leaves the areasion key out of the payload
        // entirely instead of sending an empty value.
        if (!StringUtils2.isBlank(area)) {
            data.put("areasion", area);
        }
        LogUtil.info("overtimeApplcation--->" + data.toString());
        // The JSON text is wrapped by getRequestBody before sending, and the result reaches the
        // view only through this callback, not through a return value.
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                // Relies on the requester delivering the response body as a String; any other
                // object type would fail this cast.
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("overtimeApplcation--->" + s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                // Success is signalled to the view only by hideLoading; nothing from the reply
                // body is read. On failure, the message comes from the same parsed object via
                // getErrorMessage.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Transport failures pass the requester's message straight to the view; the
                // numeric code is not used.
                view.showMessage(message);
            }
        });
    }

    /**
     * 重新申请加班申诉
     *
     * @param id        申请id
     * @param storeUid  门店id
     * @param applyDate 加班日期
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param area      加班事由
     */
    public void reapplyOvertime(long id, long storeUid, String applyDate, String startTime, String endTime, String area) {
        // Same fields as applyOvertime, plus the id of the application being resubmitted, under
        // the reApplyForOverTime method name.
        JSONObject data = RequestData.getInstance().getCommRequestData("reApplyForOverTime", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("id", id);
        data.put("storeuid", storeUid);
        data.put("applydate", applyDate);
        data.put("starttime", startTime);
        data.put("endtime", endTime);
        // Blank reasons are dropped here as in applyOvertime, so the two overtime calls build
        // matching payloads apart from id.
        if (!StringUtils2.isBlank(area)) {
            data.put("areasion", area);
        }
        LogUtil.info("overtimeApplcation--->" + data.toString());
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("overtimeApplcation--->" + s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                // Handled exactly like a first submission: hideLoading when the response passes
                // handleResponse, otherwise the server's error message.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }


    /**
     * 减时申诉
     *
     * @param storeUid   门店id
     * @param applyDate  申请日期
     * @param planTime   计划上/下班
     * @param actualTime 实际上/下班
     * @param area       申请事由
     */
    public void applyLessTime(long storeUid, String applyDate, String planTime, String actualTime, String area) {
        // Reduced-time appeals carry a planned and an actual time rather than a start and end
        // pair.
        JSONObject data = RequestData.getInstance().getCommRequestData("applyForLessTime", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("storeuid", storeUid);
        data.put("applydate", applyDate);
        data.put("plantime", planTime);
        data.put("actualtime", actualTime);
        // Unlike the overtime methods, areasion is put without a blank check, so whatever area
        // holds is placed under that key.
        data.put("areasion", area);
        LogUtil.info("reduceTime--->" + data.toString());
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("reduceTime--->" + s);
                //解析数据封装
                JSONObject jsonObject = JSONObject.parseObject(s);
                // The same success and failure split as the overtime callbacks; only the log tag
                // differs.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }

    /**
     * 重新申请减时申诉
     *
     * @param id         申请id
     * @param storeUid   门店id
     * @param applyDate  申请日期
     * @param planTime   计划上/下班
     * @param actualTime 实际上/下班
     * @param area       申请事由
     */
    public void reapplyLessTime(long id, long storeUid, String applyDate, String planTime, String actualTime, String area) {
        // Identical to applyLessTime except for the reApplyForLessTime method name and the added
        // id.
        JSONObject data = RequestData.getInstance().getCommRequestData("reApplyForLessTime", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("id", id);
        data.put("storeuid", storeUid);
        data.put("applydate", applyDate);
        data.put("plantime", planTime);
        data.put("actualtime", actualTime);
        // As in applyLessTime, the reason is put unconditionally here.
        data.put("areasion", area);
        LogUtil.info("reduceTime--->" + data.toString());
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("reduceTime--->" + s);
                //解析数据封装
                JSONObject jsonObject = JSONObject.parseObject(s);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }
    /**
     * 提交忘记考勤接口
     *
     * @param storeUid   门店id
     * @param repairType 补签类型
     * @param applyDate  忘记日期
     * @param repairTime 补签时间
     * @param area       申请事由
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param planTime   计划时间
     * @param actualTime 实际时间
     */
    public void applyForget(long storeUid, int repairType, String applyDate, String repairTime, String area, String startTime, String endTime, String planTime, String actualTime) {
        // Forgotten-punch appeals always send repairtype, applydate, repairtime and areasion; the
        // four time fields after them are optional.
        JSONObject data = RequestData.getInstance().getCommRequestData("applyForForget", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("storeuid", storeUid);
        data.put("repairtype", repairType);
        data.put("applydate", applyDate);
        data.put("repairtime", repairTime);
        data.put("areasion", area);
        // Each time field is added only when non-blank. For example, startTime "09:00" with the
        // other three empty yields a payload with starttime and no endtime, plantime or actualtime
        // keys.
        if (!StringUtils2.isBlank(startTime)) {
            data.put("starttime", startTime);
        }
        if (!StringUtils2.isBlank(endTime)) {
            data.put("endtime", endTime);
        }
        if (!StringUtils2.isBlank(planTime)) {
            data.put("plantime", planTime);
        }
        if (!StringUtils2.isBlank(actualTime)) {
            data.put("actualtime", actualTime);
        }
        LogUtil.info("forgetPunchCard--->" + data.toString());
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                // This callback parses with JSON.parseObject and does not log the response, unlike
                // the overtime and reduced-time callbacks.
                JSONObject jsonObject = JSON.parseObject(s);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Error reporting matches the other appeal methods: the requester's message goes
                // to showMessage.
                view.showMessage(message);
            }
        });
    }

    /**
     * 重新提交忘记考勤接口
     *
     * @param id         申请id
     * @param storeUid   门店id
     * @param repairType 补签类型
     * @param applyDate  忘记日期
     * @param repairTime 补签时间
     * @param area       申请事由
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param planTime   计划时间
     * @param actualTime 实际时间
     */
    public void reapplyForget(long id, long storeUid, int repairType, String applyDate, String repairTime, String area, String startTime, String endTime, String planTime, String actualTime) {
        // Resubmission of a forgotten-punch appeal: the applyForget payload plus id, under
        // reApplyForForget.
        JSONObject data = RequestData.getInstance().getCommRequestData("reApplyForForget", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("id", id);
        data.put("storeuid", storeUid);
        data.put("repairtype", repairType);
        data.put("applydate", applyDate);
        data.put("repairtime", repairTime);
        data.put("areasion", area);
        // The same optional-field rule as applyForget: only non-blank time strings are sent.
        if (!StringUtils2.isBlank(startTime)) {
            data.put("starttime", startTime);
        }
        if (!StringUtils2.isBlank(endTime)) {
            data.put("endtime", endTime);
        }
        if (!StringUtils2.isBlank(planTime)) {
            data.put("plantime", planTime);
        }
        if (!StringUtils2.isBlank(actualTime)) {
            data.put("actualtime", actualTime);
        }
        LogUtil.info("forgetPunchCard--->" + data.toString());
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                // hideLoading on a passing response, otherwise the parsed error message, as in
                // every method of this class.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }

}
