/*
 * Fetches the stores and dates selected for one spot exam and hands them to a SpotResultView.
 * loadSpotExamData builds the common request from the current user's code and token, adds useruid
 * and examuid, and sends it through the presenter's own JsonRequesterImpl. The callback logs the
 * raw reply. It then routes a blank body, a rejected response, an empty list and a filled list to
 * different view calls, while transport errors go straight to showError.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.SpotExamResultBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.SpotResultView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 抽查数据统计
 */

public class SpotExamPresenter {
    private Activity activity;
    private SpotResultView view;
    private JsonRequester model;

    public SpotExamPresenter(Activity activity, SpotResultView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取门店抽查数据
     * @param examUid 抽考Id
     */
    public void loadSpotExamData(long examUid) {
        // A current user must be present in UserStore: getCurrentUser is called three times here,
        // and each result is dereferenced at once.
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getSelectedStoresAndDatesForExam",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("examuid", examUid);
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The payload is cast to String, so a reply of any other type throws
                        // ClassCastException before the view hears anything.
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getSpotExamData  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showError("获取数据失败，请重试", 5);
                            return;
                        }

                        JSONObject json = JSON.parseObject(data);
                        // The items field is read only when handleResponse accepts the reply
                        // together with the activity; otherwise getErrorMessage supplies the text,
                        // shown with code 5.
                        if (CommonUtils.handleResponse(json, activity)) {
                            String items = json.getString("items");
                            List<SpotExamResultBean> results = JsonUtils.parseList(items, SpotExamResultBean.class);
                            // A null list and a zero-length list both count as no data and use
                            // code 3, so showResults only ever receives at least one row.
                            if (results != null && results.size() > 0) {
                                view.showResults(results);
                            } else {
                                view.showError("暂无数据", 3);
                            }
                        } else {
                            view.showError(CommonUtils.getErrorMessage(json), 5);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        LogUtil.info("getSpotExamData  " + errorMessage);
                        // errorCode is ignored; the requester's message is shown unchanged with
                        // code 5.
                        view.showError(errorMessage, 5);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
