/*
 * Loads exam score statistics for a ScoreStatisticsView in two forms: statistics per category,
 * optionally filtered by type, area and store, and per-store statistics within an area. Each
 * method builds the common request for its action from the current user's code and token, adds
 * only the filters that are set, and sends it through the model created in the constructor. Each
 * response body is mapped onto a statistics bean and handed to the view along with the ids that
 * were passed in. Category failures go to showError with a retry hint, while store failures go to
 * showNotice.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.ExamClassScoreStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ScoreStatisticsView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * @说明: 考试大类相关
 */
public class ExamClassScorePresenter {
    private ScoreStatisticsView view;
    private Activity activity;
    private JsonRequester model;

    public ExamClassScorePresenter(Activity activity, ScoreStatisticsView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 考试大类成绩统计
     */
    public void loadClassScoreStatistics(long areauid, long storeuid, final int type) {
        JSONObject params = RequestData.getInstance().getCommRequestData("getExamMatClassScoreStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Each filter is optional: zero or a negative value leaves its key out of the request. For
        // example, type 0, areauid 0 and storeuid 12 send only storeuid.
        if (type > 0) {
            params.put("type", type);
        }
        if (areauid > 0) {
            params.put("areauid", areauid);
        }
        if (storeuid > 0) {
            params.put("storeuid", storeuid);
        }

        LogUtil.info("getExamClassScoreStatistics  1  " + params.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Transport and server failures both carry the retry hint and code 5. Only the
                // no-data case below uses code 3, without the hint.
                view.showError(msg + "，点击重试", 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                LogUtil.info("getExamClassScoreStatistics   2  " + body);
                if (StringUtils2.isBlank(body)) {
                    view.showError("获取数据失败，点击重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The whole body, not a sub-field, is mapped onto the bean, so the
                        // statistics fields are expected at the top level of the response.
                        ExamClassScoreStatisticsBean statisticsBean = JsonUtils.parseObject(body, ExamClassScoreStatisticsBean.class);
                        if (statisticsBean != null) {
                            // areauid and storeuid are the original arguments, including values of
                            // zero or below that were left out of the request.
                            view.showClassStatistics(statisticsBean, areauid, storeuid);
                        } else {
                            view.showError("暂无数据", 3);
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(jsonObject) + "，点击重试", 5);
                    }
                }
            }
        });
    }

    /**
     * 请求门店-成绩
     */
    public void loadAreaStoreScoreStatistics(long areauid) {
        JSONObject params = RequestData.getInstance().getCommRequestData("getAreaStoreScoreStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Unlike loadClassScoreStatistics, only -1 leaves areauid out here; 0 or any other value
        // is sent as is.
        if (areauid!=-1)  params.put("areauid", areauid);

        LogUtil.info("getExamClassScoreStatistics   3  " + params.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Store-level failures use showNotice rather than showError and carry no retry
                // hint, always with code 5.
                view.showNotice(msg + "", 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                LogUtil.info("getExamClassScoreStatistics  4  " + body);
                if (StringUtils2.isBlank(body)) {
                    view.showNotice("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // As above, the statistics are mapped from the top level of the body
                        // rather than from an items field.
                        AreaStoreScoreStatisticsBean storeScoreStatisticsBeen = JsonUtils.parseObject(body, AreaStoreScoreStatisticsBean.class);
                        if (storeScoreStatisticsBeen != null) {
                            view.showAreaStore(storeScoreStatisticsBeen, areauid);
                        } else {
                            // An empty parse result keeps code 5 here, unlike code 3 in
                            // loadClassScoreStatistics.
                            view.showNotice("暂无数据", 5);
                        }
                    } else {
                        view.showNotice("" + CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }
        });
    }
}
