/*
 * Fetches attendance statistics for one store over a date range and hands the parsed list to a
 * PunchStatisticsView. loadStatistics builds the common "getAttendanceStatistics" request from the
 * session and sends it through a JsonRequester. The callback parses the reply's "items" array into
 * PunchStatisticsBean objects. isLoadMore is passed back unchanged to the view on success and
 * again from onFinish, so the view can match a result to its load.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.punch.PunchStatisticsView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class AttendanceStatisticsPresenter {
    private Activity activity;
    private PunchStatisticsView view;
    private JsonRequester model;

    public AttendanceStatisticsPresenter(Activity activity, PunchStatisticsView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 根据店铺ID获取打卡信息
     */
    public void loadStatistics(long storeUid, String startDate, String endDate, final int isLoadMore) {
        // isLoadMore is final because the anonymous callback below reads it after this method has
        // returned.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getAttendanceStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("startdate", startDate);
        jsonObject.put("enddate", endDate);
        // The isLoadMore argument is what the server receives as pageindex.
        jsonObject.put("pageindex", isLoadMore);
        // A fixed page size of 10000 is requested on every call.
        jsonObject.put("pagesize", 10000);
        LogUtil.info("AttendanceStatisticsPresenter  " + jsonObject.toString());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("AttendanceStatisticsPresenter  " + data);
                if (StringUtils2.isBlank((CharSequence) data)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    // Only the "items" field is parsed. A null result from JsonUtils.parseList is
                    // reported as a failure, while any non-null list, even an empty one, is shown.
                    List<PunchStatisticsBean> statisticsList = JsonUtils.parseList(obj.getString("items"), PunchStatisticsBean.class);
                    if (statisticsList != null) {
                        view.showPunchStatisticsList(statisticsList, isLoadMore);
                    } else {
                        view.showMessageWithCode("获取数据失败，请重试", 5);
                    }
                } else {
                    // Every failure path in this callback passes the same code 5 to
                    // showMessageWithCode.
                    view.showMessageWithCode(CommonUtils.getErrorMessage(obj), 5);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.info("AttendanceStatisticsPresenter  " + msg);
                view.showMessageWithCode(msg, 5);
            }

            @Override
            public void onFinish() {
                // showStatisticsCount is called from this hook rather than from the success
                // branch, so it does not depend on the reply being valid.
                view.showStatisticsCount(isLoadMore);
            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}
