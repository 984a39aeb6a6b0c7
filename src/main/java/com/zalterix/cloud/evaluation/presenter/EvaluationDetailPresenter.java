/*
 * Loads one page of the members taking part in a peer assessment plan and hands it to an
 * EvaluationDetailView. loadPeerAssessUsers builds a request body for the current UserStore user
 * and sends it through the JsonRequesterImpl this presenter creates. An anonymous ApiCallback
 * parses the reply and routes it to showDetails or showError. The Activity is kept only to pass to
 * CommonUtils.handleResponse when the reply is checked.
 */
package com.zalterix.cloud.evaluation.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EnvaluationDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationDetailView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class EvaluationDetailPresenter {

    private Activity activity;
    private EvaluationDetailView view;
    private JsonRequester model;

    public EvaluationDetailPresenter(Activity activity, EvaluationDetailView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /***
     * 获取参与评价的成员列表数据
     * @param papagerUid
     * @param pageIndex
     * @param querystr
     */
    public void loadPeerAssessUsers(long papagerUid, final int pageIndex, String querystr) {

        // The common data carries the action name and the current user's code and token;
        // getCurrentUser() is called here and again below, and a null user would throw before
        // anything is sent.
        JSONObject bodyJson = RequestData.getInstance().getCommRequestData("getPeerAssessUserList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        bodyJson.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        bodyJson.put("papuid", Long.valueOf(papagerUid));
        // A blank query string is left out of the body entirely rather than sent empty.
        if (!StringUtils2.isBlank(querystr)) {
            bodyJson.put("querystr", querystr);
        }
        bodyJson.put("pageindex", Integer.valueOf(pageIndex));
        // Page size is fixed at 15; pageIndex is final so the callback below can capture it and
        // pass it back to the view.
        bodyJson.put("pagesize", Integer.valueOf(15));
        model.sendRequest(RequestData.getInstance().getRequestBody(bodyJson.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object tag) {
                parseResponse((String) tag);
            }

            public void parseResponse(String tag) {
                LogUtil.info("EnvaluationDetailPresenter  " + tag);
                if (StringUtils2.isBlank(tag)) {
                    view.showError("获取数据失败，请重试", 5);
                } else {
                    JSONObject responseJson = JSON.parseObject(tag);
                    if (CommonUtils.handleResponse(responseJson, activity)) {
                        // A null list leads to the no-data message with 3, but an empty list still
                        // goes to showDetails with its pageIndex, so the view sees zero rows for
                        // that page.
                        List<EnvaluationDetailBean> list = JsonUtils.parseList(responseJson.getString("items"), EnvaluationDetailBean.class);
                        if (list != null) {
                            view.showDetails(list, pageIndex);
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
                LogUtil.info("EnvaluationDetailPresenter  " + message);
                view.showError(message, 5);
            }

            @Override
            public void onFinish() {
                // showCount receives the same pageIndex that was requested.
                view.showCount(pageIndex);
            }
        });
    }

}
