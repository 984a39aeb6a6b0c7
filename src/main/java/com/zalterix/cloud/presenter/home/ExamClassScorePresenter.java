/*
 * Requests getExamClassScoreStatistics for the current user, optionally narrowed by area and
 * store. It passes a list of ExamClassScoreStatisticsBean.AvgScoreBean, together with an overall
 * average, to a ClassAvgScoreView. The class is marked @Deprecated. A reply accepted by
 * CommonUtils.handleResponse with the activity has its items parsed into the list, and the
 * top-level avg is read beside it. Failures of every kind end in showMessage.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamClassScoreStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.ClassAvgScoreView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 获取班级平均分统计
 */
@Deprecated
public class ExamClassScorePresenter {
    private Activity activity;
    private ClassAvgScoreView view;
    private JsonRequester model;

    public ExamClassScorePresenter(Activity activity, ClassAvgScoreView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取班级平均分统计       getExamClassScoreStatistics
     * @param areaId 所属区域Id
     * @param storeId 所属门店Id
     */
    public void loadExamClassScore(long areaId, long storeId) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getExamClassScoreStatistics",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Non-positive ids are left out; for example, (0, 7) sends storeuid only.
        if (areaId > 0) {
            data.put("areauid", areaId);
        }
        if (storeId > 0) {
            data.put("storeuid", storeId);
        }
        LogUtil.info("getTodaySale " + data.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getAreaAvg  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showMessage("获取数据失败");
                            return;
                        }

                        JSONObject jo = JSON.parseObject(data);
                        if (CommonUtils.handleResponse(jo, activity)) {
                            String items = jo.getString("items");
                            List<ExamClassScoreStatisticsBean.AvgScoreBean> avgScores =
                                    JsonUtils.parseList(items, ExamClassScoreStatisticsBean.AvgScoreBean.class);
                            // Only a null list is treated as a failure; an empty list is still
                            // shown, unlike in the spot exam and category presenters, which report
                            // no data.
                            if (avgScores != null) {
                                // avg stays 0 when the reply has no avg key. An accepted reply
                                // with items [] and no avg gives showAverages(empty list, 0.0),
                                // while one with avg 86.5 passes 86.5.
                                double avg = 0d;
                                if (jo.containsKey("avg")) {
                                    avg = jo.getDouble("avg");
                                }

                                view.showAverages(avgScores, avg);
                            } else {
                                view.showMessage("获取数据失败");
                            }
                        } else {
                            // A rejected reply shows the text that getErrorMessage extracts.
                            view.showMessage(CommonUtils.getErrorMessage(jo));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // errorCode is not used, and the error is not logged.
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
