/*
 * Fetches the current user's peer assessment plans and shows them on an EvaluationListView.
 * loadEvaluationList adds only the user id to the common request data, and no page index or size
 * is sent. An anonymous ApiCallback sorts the reply into a list for showEvaluations, a no-data
 * message or an error message.
 */
package com.zalterix.cloud.evaluation.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EvaluationBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationListView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class EvaluationListPresenter {
    private Activity activity;
    private EvaluationListView view;
    private JsonRequester model;

    public EvaluationListPresenter(Activity activity, EvaluationListView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }


    /***
     * 获取同事评价计划列表
     */
    public void loadEvaluationList() {

        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessPlanList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        bodyJson.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("getEvalutionList  " + tag);
                // A blank reply body is treated as a failed request and gets the retry message
                // with 5.
                if (StringUtils2.isBlank(tag)) {
                    view.showError("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        List<EvaluationBean> evaluationList = JsonUtils.parseList(responseJson.getString("items"), EvaluationBean.class);
                        if (evaluationList != null) {
                            // Unlike the detail presenter, an empty list is not shown but reported
                            // with the no-data message and 3, while a null list gets the retry
                            // message with 5.
                            if (evaluationList.size() > 0) {
                                view.showEvaluations(evaluationList);
                            } else {
                                view.showError("暂无数据", 3);
                            }
                        } else {
                            view.showError("获取数据失败，请重试", 5);
                        }
                    } else {
                        // When handleResponse returns false, the view gets whatever text
                        // CommonUtils.getErrorMessage reads from the same response.
                        view.showError(CommonUtils.getErrorMessage(responseJson), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getEvalutionList  " + message);
                view.showError(message, 5);
            }

            // No finish step runs here; unlike the detail and score-list calls, the view gets no
            // completion call with a page number.
            @Override
            public void onFinish() {

            }
        });
    }


}
