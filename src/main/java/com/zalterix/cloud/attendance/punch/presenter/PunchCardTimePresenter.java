/*
 * Loads card punch times for one user and store over a time window and passes them to a
 * PunchCardTimeView. loadPunchCardTimes sends the common "getCardTimeListByShift" request with the
 * caller's user uid, store uid, start and end times and query type through a JsonRequester. The
 * callback parses the reply's "items" array into PunchCardTimeBean objects. Every failure is
 * reported through showErrorCode with the same code 5.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.punch.PunchCardTimeView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @description 考勤打卡时间P
 */

public class PunchCardTimePresenter {

    private Activity activity;
    private JsonRequester model;
    private PunchCardTimeView view;

    public PunchCardTimePresenter(Activity activity, PunchCardTimeView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * @description 获取打卡时间消息处理
     */
    public void loadPunchCardTimes(long userUid, long storeUid, String startTime, String endTime, int queryType) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCardTimeListByShift", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The user uid comes from the caller, not from the session, so it can name a user other
        // than the signed-in one. The session still supplies the credentials.
        jsonObject.put("useruid", userUid);
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("starttime", startTime);
        jsonObject.put("endtime", endTime);
        // queryType is sent as given; this presenter does not check its value.
        jsonObject.put("querytype", queryType);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("getPunchCardTime--->" + data);
                if (StringUtils2.isBlank((CharSequence) data)) {
                    view.showErrorCode(5, "获取数据失败，请重试");
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    // A null list from parseList is reported with the same fixed message as a
                    // blank reply.
                    List<PunchCardTimeBean> cardTimeList = JsonUtils.parseList(obj.getString("items"), PunchCardTimeBean.class);
                    if (cardTimeList != null) {
                        view.showPunchCardTimeList(cardTimeList);
                    } else {
                        view.showErrorCode(5, "获取数据失败，请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The error text in msg is not shown; the view gets the fixed retry message
                // instead.
                view.showErrorCode(5, "获取数据失败，请重试");
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}
