/*
 * Loads exam score data for an ExamStatisticsView in two forms: the current user's score
 * statistics per exam category with three averages, and a paged list of exam scores for a given
 * user. Each method builds the common request from the current user's code and token and sends it
 * through the model made in the constructor. It then parses the items field of the response into
 * beans. Statistics failures go to showError, and list failures go to showMessage. The list method
 * also reports its page number to showCount from onFinish.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamScoreBean;
import com.zalterix.cloud.bean.examination.MyExamStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamStatisticsView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @说明:  考试统计
 */
public class ExamScorePresenter {

    private ExamStatisticsView view;
    private Activity activity;
    private JsonRequester model;

    public ExamScorePresenter(Activity activity,ExamStatisticsView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 加载本人在各个考试大类成绩统计
     */
    public void loadMyScoreStatistics(){
        JSONObject params = RequestData.getInstance().getCommRequestData("getUserExamMatClassScoreStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(msg + "", 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                LogUtil.info("getMyScoreStatics--->" + body);
                if (StringUtils2.isBlank(body)) {
                    view.showError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The averages are read only when the items list is non-empty; a null or
                        // empty list goes straight to the no-data branch with code 3.
                        List<MyExamStatisticsBean> scoreBeens = JsonUtils.parseList(jsonObject.getString("items"), MyExamStatisticsBean.class);
                        if (scoreBeens != null && scoreBeens.size() > 0) {
                            // All three averages must be in the response. getDouble returns a
                            // boxed Double, and a missing key would throw NullPointerException
                            // when it is unboxed into the primitive.
                            double xsavg = jsonObject.getDouble("xsavg");
                            double xxavg = jsonObject.getDouble("xxavg");
                            double avg = jsonObject.getDouble("avg");
                            // The arguments go in the order avg, xsavg, xxavg, which differs from
                            // the order the values are read above.
                            view.showStatistics(scoreBeens,  avg, xsavg, xxavg);
                        } else {
                            view.showError("暂无数据", 3);
                        }
                    } else {
                        view.showError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }
        });


    }

    /**
     * 加载成绩列表
     */
    public void loadScoreList(final int page,long useruid){
        JSONObject params = RequestData.getInstance().getCommRequestData("getExamScoreList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // useruid is the caller's argument, not the current user's id as in loadMyScoreStatistics.
        // The session code and token still come from the current user.
        params.put("useruid", useruid);
        params.put("pageindex", page);
        // The page size is fixed at 15, and page is passed through unchanged, so the caller
        // decides where page numbering starts.
        params.put("pagesize", 15);

        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);

            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage("" + msg);
            }

            @Override
            public void onFinish() {
                // The page number is sent to showCount from onFinish rather than from the success
                // or error branch.
                view.showCount(page);
            }

            public void handleBody(String body) {
                LogUtil.info("getMyScoresList--" + body);
                if (StringUtils2.isBlank(body)) {
                    view.showMessage("获取数据失败");
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<ExamScoreBean> scores = JsonUtils.parseList(jsonObject.getString("items"), ExamScoreBean.class);
                        // An empty list still reaches showScores; only a null parse result counts
                        // as no data. The statistics method, by contrast, also rejects an empty
                        // list.
                        if (scores != null) {
                            view.showScores(scores, page);
                        } else {
                            view.showMessage("暂无数据");
                        }
                    } else {
                        view.showMessage("" + CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }
        });
    }

}
