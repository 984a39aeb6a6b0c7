/*
 * Loads three kinds of peer assessment statistics and routes each to different methods on one
 * EvaluationView. loadClassStatistics sends optional area and store filters and gets back a list
 * plus an average. loadAreaStatistics gets a single manager result object parsed from the whole
 * reply, and loadUsersWithScore gets one page of staff scores. Each builds its body from the
 * current UserStore user, sends it through the shared JsonRequesterImpl and handles the reply in
 * its own anonymous ApiCallback. Failures go to showError, showMessage or showHint depending on
 * the method, so all three must stay on the view.
 */
package com.zalterix.cloud.evaluation.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EvaluationResultBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfCSBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfManagerBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.employee.presenter.EvaluationView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class EvaluationResultPresenter {

    private Activity activity;
    private EvaluationView view;
    private JsonRequester model;

    public EvaluationResultPresenter(Activity activity, EvaluationView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /***
     * 获取员工评价结果统计列表
     * @param areauid
     * @param storeuid
     */
    public void loadClassStatistics(final long areauid, final long storeuid) {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessClassStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        bodyJson.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        // Zero means no filter here: a zero id is left out of the body, though a negative one is
        // still sent, unlike the positive-only checks in the other two methods.
        if (areauid != 0) {
            bodyJson.put("areauid", Long.valueOf(areauid));
        }
        if (storeuid != 0) {
            bodyJson.put("storeuid", Long.valueOf(storeuid));
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("EvaluationResultsPresenter  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    view.showError("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        List<EvaluationResultBean> list = JsonUtils.parseList(responseJson.getString("items"), EvaluationResultBean.class);
                        // A null list gets the no-data message with 3, while an empty list is
                        // still passed on to showResults.
                        if (list != null) {
                            // avg stays 0 when the response has no avg key; for example, a reply
                            // with items but no avg reaches showResults with 0.0 beside the
                            // requested area and store ids.
                            double avg = 0;
                            if (responseJson.containsKey("avg")) {
                                avg = responseJson.getDouble("avg");
                            }
                            view.showResults(list, areauid, storeuid, avg);
                        } else {
                            view.showError("暂无数据", 3);
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(responseJson), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("EvaluationResultsPresenter  " + message);
                view.showError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /***
     * 获取门店经理或区域经理评价数据
     * @param areauid
     */
    public void loadAreaStatistics(long areauid) {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessStatisticsInArea", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        bodyJson.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        // Only a positive areauid is sent; 0 or a negative value leaves the area out.
        if (areauid > 0) {
            bodyJson.put("areauid", Long.valueOf(areauid));
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("getUserEvalutionByManager  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    view.showMessage("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        // The bean is parsed from the full reply text, not from its items field,
                        // so its fields come from the top level of the response.
                        EvalutionResultOfManagerBean bean = JsonUtils.parseObject(tag, EvalutionResultOfManagerBean.class);
                        if (bean != null) {
                            view.showManagerResult(bean);
                        } else {
                            view.showMessage("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(responseJson), 5);
                    }
                }
            }

            // Request errors are shown but not logged here, unlike the other callbacks in this
            // class.
            @Override
            public void onError(int errorCode, String message) {
                view.showMessage(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }



    /***
     *  获取店员评分列表
     * @param areauid
     * @param storeuid
     * @param pageIndex
     */
    public void loadUsersWithScore(long areauid, long storeuid, final int pageIndex) {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessUserListWithScore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        bodyJson.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        // storeuid is always sent, even when 0, while areauid is added only when positive.
        bodyJson.put("storeuid", Long.valueOf(storeuid));
        if (areauid > 0L) {
            bodyJson.put("areauid", Long.valueOf(areauid));
        }
        bodyJson.put("pageindex", Integer.valueOf(pageIndex));
        bodyJson.put("pagesize", Integer.valueOf(15));

        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("getEvalutionByCS  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    view.showHint("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        List<EvalutionResultOfCSBean> list = JsonUtils.parseList(responseJson.getString("items"), EvalutionResultOfCSBean.class);
                        // An empty page is still passed to showCsResults with its pageIndex; only
                        // a null list gets the retry hint.
                        if (list != null) {
                            view.showCsResults(list, pageIndex);
                        } else {
                            view.showHint("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showHint(CommonUtils.getErrorMessage(responseJson), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getEvalutionByCS  " + message);
                view.showHint(message, 5);
            }

            @Override
            public void onFinish() {
                // onLoadComplete gets the requested pageIndex, which is why pageIndex is final
                // here while areauid and storeuid need not be.
                view.onLoadComplete(pageIndex);
            }
        });
    }

}
