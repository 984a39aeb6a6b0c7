/*
 * Fetches the work-shift times for one user on one date and reports them to a WorkShiftTimeView.
 * loadWorkShiftList builds the common request with the current user's code and token, sends it
 * through a requester made in the constructor, and checks the reply for a blank body.
 * CommonUtils.handleResponse then judges success, and the items array is parsed into
 * WorkShiftTimeBean objects. A non-empty list is shown, an empty list yields code 3 with a no-data
 * message, and every other failure yields code 5.
 */
package com.zalterix.cloud.attendance.submit.abnormal;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.attendance.callback.approval.WorkShiftTimeView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Holds one requester, view and activity, and each call to loadWorkShiftList builds a fresh
 * request from them.
 */
public class WorkShiftListPresenter {
    private JsonRequester requestSender;
    private WorkShiftTimeView view;
    private Activity activity;

    public WorkShiftListPresenter(Activity activity, WorkShiftTimeView view) {
        this.activity = activity;
        this.view = view;
        requestSender = new JsonRequesterImpl();
    }

    public void loadWorkShiftList(long userUid, long storeUid, String queryDate) {
        JSONObject subObj = RequestData.getInstance()
                .getCommRequestData("getWorkShiftTimeList", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        // useruid is the caller's argument, not taken from UserStore.
        subObj.put("useruid", userUid);
        // storeuid is sent only when positive; 0 or a negative value leaves the key out of the
        // request.
        if (storeUid > 0) {
            subObj.put("storeuid", storeUid);
        }
        // queryDate is sent as given, with no format conversion.
        subObj.put("querydate", queryDate);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(subObj
                .toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                String responseJson = (String) response;
                parseResponse(responseJson);
            }

            public void parseResponse(String responseJson) {
                LogUtil.info("getWorkShiftTimeList-->" + responseJson);
                if (StringUtils2.isBlank((CharSequence) responseJson)) {
                    view.showWorkShiftTimeError(5, "获取数据失败，请重试");
                    return;
                }
                JSONObject json = JSON.parseObject(responseJson);
                if (CommonUtils.handleResponse(json, activity)) {
                    // Only the items field is parsed; if it is missing, getString yields null, and
                    // the result depends on how JsonUtils.parseList handles null.
                    List<WorkShiftTimeBean> WorkShiftTimeBeanList = JsonUtils.parseList(json.getString("items"),
                            WorkShiftTimeBean.class);
                    // A null list means the parse failed and is reported with code 5.
                    if (WorkShiftTimeBeanList != null) {
                        // An empty list is a valid answer and is reported with code 3, keeping "no
                        // shifts" apart from a failed load.
                        if (WorkShiftTimeBeanList.size() > 0) {
                            view.showWorkShiftTimeList(WorkShiftTimeBeanList);
                        } else {
                            view.showWorkShiftTimeError(3, "暂无数据");
                        }
                    } else {
                        view.showWorkShiftTimeError(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showWorkShiftTimeError(5, CommonUtils.getErrorMessage(json));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Transport errors also use code 5, and the callback's errorCode is not used.
                view.showWorkShiftTimeError(5, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
