/*
 * Sends attendance-exception applications, new or repeated, and reports the result to a
 * KqErrorSubmitMessageLoadingView. Both methods build the common request with the current user's
 * code and token from UserStore, then add the caller's ids, type values and applydate. Each of six
 * optional time and reason strings is included only when it is not blank. The body is logged, sent
 * through a requester made in the constructor, and the parsed reply is judged by
 * CommonUtils.handleResponse. Acceptance only hides the loading indicator, and any other outcome
 * shows a message.
 */
package com.zalterix.cloud.attendance.submit.abnormal;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.attendance.callback.approval.KqErrorSubmitMessageLoadingView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 申请考勤异常
 */
public class KqErrorSubmitPresenter {
    private JsonRequester requestSender;
    private KqErrorSubmitMessageLoadingView view;
    private Activity activity;

    public KqErrorSubmitPresenter(Activity activity, KqErrorSubmitMessageLoadingView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    /**
     * useruid, storeuid, away, atype and applydate are always sent. Which of areason, repairtime,
     * starttime, endtime, plantime and actualtime the caller fills decides which of those keys the
     * server receives.
     */
    public void submitErrorApply(long useruid,
                                 long storeuid,
                                 int away,
                                 int atype,
                                 String applydate,
                                 String areason,
                                 String repairtime,
                                 String starttime,
                                 String endtime,
                                 String plantime,
                                 String actualtime) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("submitKqErrorApply", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        // useruid here is the caller's argument, not UserStore's current user, which supplies only
        // the code and token.
        subObj.put("useruid", useruid);
        subObj.put("storeuid", storeuid);
        subObj.put("away", away);
        subObj.put("atype", atype);
        subObj.put("applydate", applydate);
        // Each of the six optional strings follows the same rule: a value that
        // StringUtils2.isBlank rejects is left out of the body, not sent empty.
        if (!StringUtils2.isBlank((CharSequence) areason)) {
            subObj.put("areason", areason);
        }
        if (!StringUtils2.isBlank((CharSequence) repairtime)) {
            subObj.put("repairtime", repairtime);
        }
        if (!StringUtils2.isBlank((CharSequence) starttime)) {
            subObj.put("starttime", starttime);
        }
        if (!StringUtils2.isBlank((CharSequence) endtime)) {
            subObj.put("endtime", endtime);
        }
        if (!StringUtils2.isBlank((CharSequence) plantime)) {
            subObj.put("plantime", plantime);
        }
        if (!StringUtils2.isBlank((CharSequence) actualtime)) {
            subObj.put("actualtime", actualtime);
        }
        // The full outgoing body is logged under the submitAppeal tag before sending.
        LogUtil.info("submitAppeal--->" + subObj.toString());
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                LogUtil.info("submitAppeal--->" + responseJson);
                // The reply is parsed with no blank check first, and handleResponse judges it
                // directly.
                JSONObject json = JSON.parseObject(responseJson);
                // Success only hides the loading indicator; no data from the reply is passed on.
                if (CommonUtils.handleResponse(json, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // errorCode is not used; the message is shown as given.
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 重新申请考勤异常
     */
    public void resubmitErrorApply(long useruid,
                                   long storeuid,
                                   long auid,
                                   int away,
                                   int atype,
                                   String applydate,
                                   String areason,
                                   String repairtime,
                                   String starttime,
                                   String endtime,
                                   String plantime,
                                   String actualtime) {
        // Sends the same fields under the same rules as submitErrorApply, using the reKqErrorApply
        // action and adding auid.
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("reKqErrorApply", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        subObj.put("useruid", useruid);
        subObj.put("storeuid", storeuid);
        // auid names the existing application that this request applies for again.
        subObj.put("auid", auid);
        subObj.put("away", away);
        subObj.put("atype", atype);
        subObj.put("applydate", applydate);
        if (!StringUtils2.isBlank((CharSequence) areason)) {
            subObj.put("areason", areason);
        }
        if (!StringUtils2.isBlank((CharSequence) repairtime)) {
            subObj.put("repairtime", repairtime);
        }
        if (!StringUtils2.isBlank((CharSequence) starttime)) {
            subObj.put("starttime", starttime);
        }
        if (!StringUtils2.isBlank((CharSequence) endtime)) {
            subObj.put("endtime", endtime);
        }
        if (!StringUtils2.isBlank((CharSequence) plantime)) {
            subObj.put("plantime", plantime);
        }
        if (!StringUtils2.isBlank((CharSequence) actualtime)) {
            subObj.put("actualtime", actualtime);
        }
        LogUtil.info("submitAppeal--->" + subObj.toString());
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                // Uses the same submitAppeal log tag as a first submission, so the two are not
                // told apart in logs.
                LogUtil.info("submitAppeal--->" + responseJson);
                JSONObject json = JSON.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
