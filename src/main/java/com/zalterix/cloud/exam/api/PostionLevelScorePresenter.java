/*
 * Loads score statistics grouped by position level for a PositionScoreView, optionally narrowed by
 * area, store and month. loadPositionLevelScore builds the common request from the current user's
 * code and token and adds only the filters that are set. It sends the request through the model
 * made in the constructor. The whole response body is then mapped onto one statistics bean, which
 * goes to showStatistics.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.PositionScoreView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @说明: 岗位级别成绩统计
 */
public class PostionLevelScorePresenter {

    private PositionScoreView view;
    private Activity activity;
    private JsonRequester model;

    public PostionLevelScorePresenter(Activity activity, PositionScoreView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    public void loadPositionLevelScore(long areauid,long storeuid,String month){
        JSONObject params = RequestData.getInstance().getCommRequestData("getPostionLevelScoreStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Ids of zero or below are left out of the request, as is a blank month. For example,
        // areauid 0, storeuid 7 and a blank month send storeuid alone.
        if (areauid > 0 ){
            params.put("areauid",areauid);
        }
        if(storeuid> 0){
            params.put("storeuid",storeuid);
        }
        if(!StringUtils2.isBlank(month)){
            // month is sent as the raw string given; its format is not checked here.
            params.put("month",month);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Every failure in this presenter, whether transport, server or parse, is reported
                // through showPositionScoreError with code 5.
                view.showPositionScoreError(msg + "", 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                LogUtil.info("getPostionLevelScoreStatistics  " + body);
                if (StringUtils2.isBlank(body)) {
                    view.showPositionScoreError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // The body is mapped only when handleResponse returns true. Otherwise the
                    // server's error message is shown, and the "" prefix turns a null message into
                    // the text null.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {

                        // The whole body is mapped, so the statistics fields are expected at the
                        // top level of the response rather than under items.
                        PostionLevelScoreStatisticsBean statisticsBean = JsonUtils.parseObject(body,PostionLevelScoreStatisticsBean.class);

                        if (statisticsBean != null) {
                            view.showStatistics(statisticsBean);
                        } else {
                            // A body that maps to no bean gets the same fixed text as a blank
                            // body.
                            view.showPositionScoreError("获取数据失败", 5);
                        }
                    } else {
                        view.showPositionScoreError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }
        });
    }
}
