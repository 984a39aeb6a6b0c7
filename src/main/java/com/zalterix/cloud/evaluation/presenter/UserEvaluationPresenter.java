/*
 * Loads the scoring items of a peer assessment plan and submits the current user's scores for
 * another user. The UserEvalutionActivity passed in serves both as the Activity given to
 * CommonUtils.handleResponse and as the EvaluationItemView. loadEvaluationItems sends only the
 * plan id and shows the item list. submitEvaluation sends the plan id, both user ids and a
 * caller-built JSONArray of items. Both go through one JsonRequesterImpl; loading reports problems
 * with showError, submitting with showMessage.
 */
package com.zalterix.cloud.evaluation.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.employee.UserEvalutionActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationItemView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class UserEvaluationPresenter {

    private UserEvalutionActivity activity;
    private EvaluationItemView view;
    private JsonRequester model;

    public UserEvaluationPresenter(UserEvalutionActivity activity) {
        this.activity = activity;
        // This assignment compiles only because UserEvalutionActivity is an EvaluationItemView, so
        // both fields refer to the same object.
        this.view = activity;
        this.model = new JsonRequesterImpl();
    }

    /***
     * 获取评分项目列表
     * @param papuid
     */
    public void loadEvaluationItems(long papuid) {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessItemList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // Apart from the common code and token, only the plan id is sent; no user id is added to
        // this body.
        bodyJson.put("papuid", Long.valueOf(papuid));
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("getUserEvalutionData  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    view.showError("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        List<EvalutionItemBean> evalutionList = JsonUtils.parseList(responseJson.getString("items"), EvalutionItemBean.class);
                        if (evalutionList != null) {
                            // An empty item list is reported with the no-data message and 3
                            // instead of being shown; a null list gets the retry message with 5.
                            if (evalutionList.size() > 0) {
                                view.showItems(evalutionList);
                            } else {
                                view.showError("暂无数据", 3);
                            }
                        } else {
                            view.showError("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(responseJson), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getUserEvalutionData  " + message);
                view.showError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 员工评价同事
     * @param papuid
     * @param useruid
     * @param jsonArray
     */
    public void submitEvaluation(long papuid, long useruid, JSONArray jsonArray) {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("submitPeerAssessResult", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The current user's id goes under pauseruid while the useruid argument goes under
        // useruid, so callers must pass the other user's id, not their own.
        bodyJson.put("pauseruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        bodyJson.put("papuid", Long.valueOf(papuid));
        bodyJson.put("useruid", Long.valueOf(useruid));
        // The caller's array is put into the body as given and logged with the rest of the body
        // before sending; its elements are not checked here.
        bodyJson.put("items", jsonArray);
        LogUtil.info("submitEvalution   " + bodyJson.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("submitEvalution  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    // Submit failures use the one-argument showMessage, with no number as the load
                    // path passes.
                    view.showMessage("评价失败，请重试");
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        // On success the only view call is hideLoading; no message is shown and
                        // the result is not otherwise read.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(responseJson));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("submitEvalution   " + message);
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
