/*
 * Loads an exam's questions and submits answers for score calculation, reporting to an
 * ExamResultView. loadQuestions sends getExamQuestions with the current user and the exam id, then
 * hands the parsed items list to showQuestions. submitCalcResult sends getExamCalcResult with the
 * exam id and the answer array, then passes the parsed result bean to showCalcResult. Both build
 * the common request from the current user's code and token and send it through the model made in
 * the constructor. Load failures go to showError, while calculation failures go to showMessage.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamQuestionsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.ExamResultView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @说明: 考试试题
 */
public class ExamQuestionPresenter {

    private ExamResultView view;
    private Activity activity;
    private JsonRequester model;

    public ExamQuestionPresenter(Activity activity, ExamResultView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取试题
     * @param examuid   考试编号
     */
    public void loadQuestions(long examuid){
        JSONObject params = RequestData.getInstance().getCommRequestData("getExamQuestions", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("examuid", examuid);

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
                LogUtil.info("getExamination  " + body);
                if (StringUtils2.isBlank(body)) {
                    // Load failures use code 5; only an empty question list below uses code 3.
                    view.showError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The questions come from the items field, read as JSON text and parsed
                        // into beans. A null result and an empty list both fall to the no-data
                        // branch.
                        List<ExamQuestionsBean> questionsBeens = JsonUtils.parseList(jsonObject.getString("items"), ExamQuestionsBean.class);
                        if (questionsBeens != null && questionsBeens.size() > 0) {
                            view.showQuestions(questionsBeens);
                        } else {
                            view.showError("暂无数据", 3);
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(jsonObject)+"", 5);
                    }
                }
            }
        });

    }

    /**
     * 计算结果
     * @param examuid   考试Id
     * @param items 提交数据
     */
    public void submitCalcResult(long examuid, JSONArray items) {
        JSONObject params = RequestData.getInstance().getCommRequestData("getExamCalcResult", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // No useruid is added here, unlike loadQuestions; only the common request data carries the
        // current user's code and token.
        params.put("examuid", examuid);
        // items is put as the given JSONArray node, so it is nested in the request rather than
        // sent as a quoted string.
        params.put("items", items);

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

            }

            public void handleBody(String body) {
                if (StringUtils2.isBlank(body)) {
                    view.showMessage("提交失败");
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The calculation result is mapped from the whole body, so its fields are
                        // expected at the top level rather than under items.
                        ExamCalcResultBean result1 = JsonUtils.parseObject(body, ExamCalcResultBean.class);
                        if (result1 != null){
                            view.showCalcResult(result1);
                        }else{
                            // A body that maps to no bean is reported with the same fixed
                            // submit-failure text as a blank body.
                            view.showMessage("提交失败");
                        }

                    }else{
                        // "" + turns a null error message into the text null.
                        view.showMessage(""+CommonUtils.getErrorMessage(jsonObject));
                    }
                }

            }
        });
    }
}
