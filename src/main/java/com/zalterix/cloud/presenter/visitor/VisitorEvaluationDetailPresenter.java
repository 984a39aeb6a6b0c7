/*
 * Fetches one customer evaluation's detail record and its score data from the JSON API and pushes
 * each result to a VisitorView, which is the same activity passed to the constructor. Both loaders
 * build the common request for the current user with an action name plus the record uid as ruid,
 * send it through a JsonRequesterImpl, and in the callback parse the reply, check it with
 * CommonUtils.handleResponse, map it to a bean and hand it to the view. Failures on the detail
 * path go to showVisitorCount with 5 and a message, while failures on the score path go to
 * showMessage. Nothing in the class orders the two requests, so either may be issued first.
 */
package com.zalterix.cloud.presenter.visitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.visitor.VisitorBarDataBean;
import com.zalterix.cloud.bean.visitor.VisitorDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.visitor.VisitorView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * 顾客测评详情
 */

public class VisitorEvaluationDetailPresenter {

    /**
     * Sends every request of this presenter; each call supplies its own anonymous ApiCallback.
     */
    private JsonRequester model;
    private VisitorView view;

    private VisitorEvaluationDetailActivity activity;

    /**
     * The activity is both the context given to CommonUtils.handleResponse and the VisitorView, so
     * it must implement VisitorView.
     */
    public VisitorEvaluationDetailPresenter(VisitorEvaluationDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }

    public void loadEvaluationDetail(long uid) {

        // Encode and token are read from UserStore.getCurrentUser() at call time, so a logged-in
        // user must be present before this runs.
        JSONObject param = RequestData.getInstance().getCommRequestData("getSmfkCheckDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("ruid", uid);

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                // The cast assumes the requester delivers the raw response body as a String; any
                // other type throws ClassCastException here.
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                view.showVisitorCount(5, message);
            }

            @Override
            public void onFinish() {

            }

            // Not part of ApiCallback; only onSuccess calls it. A body that is not valid JSON
            // fails in JSON.parseObject before any view method runs.
            public void handleSuccess(String response) {

                LogUtil.info("getSmfkCheckDetail--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // The whole response, not a nested field, is mapped onto VisitorDetailBean; a
                    // null result is reported through the same call with 5 as a server-side
                    // rejection.
                    VisitorDetailBean visitorDetailBean = JsonUtils.parseObject(response, VisitorDetailBean.class);

                    if (visitorDetailBean != null) {
                        view.showVisitorDetail(visitorDetailBean);
                    } else {
                        view.showVisitorCount(5, "获取数据失败，请重试");
                    }

                } else {
                    view.showVisitorCount(5, CommonUtils.getErrorMessage(responseObject));
                }
            }


        });
    }

    public void loadEvaluationScore(long uid) {

        JSONObject param = RequestData.getInstance().getCommRequestData("getSmfkCheckScore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        param.put("ruid", uid);

        model.sendRequest(RequestData.getInstance().getRequestBody(param.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getSmfkCheckScore--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // Score replies are mapped from the full body to VisitorBarDataBean and shown
                    // as bars; a null parse shows a plain message, with no code.
                    VisitorBarDataBean visitorDetailBean = JsonUtils.parseObject(response, VisitorBarDataBean.class);

                    if (visitorDetailBean != null) {
                        view.showVisitorBars(visitorDetailBean);
                    } else {
                        view.showMessage("暂无数据");
                    }

                } else {
                    view.showMessage(CommonUtils.getErrorMessage(responseObject));
                }
            }


        });
    }
}
