/*
 * Loads one page of trainings for the current user and shows it in a TrainingListView.
 * loadTrainingList sends a getTrainingList request with useruid, pageindex and a fixed page size
 * of 15 through a JsonRequesterImpl. The callback parses "items" into TrainingListBean objects and
 * passes them with the page index to showTrainings. onFinish separately reports the same page
 * index through showCount.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.TrainingListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class TrainingListPresenter {
    private JsonRequester requester;
    private Activity activity;
    private TrainingListView view;


    public TrainingListPresenter(Activity activity, TrainingListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * pageIndex is final so the anonymous callback can use it in both showTrainings and showCount.
     * Each call builds a fresh callback, so overlapping page loads each report their own index.
     */
    public void loadTrainingList(final int pageIndex){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getTrainingList", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("pagesize", 15);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                // The error is logged before the view is told. Appending an empty string makes a
                // null message show as "null".
                LogUtil.info("getTrainingList--" + message);
                view.showListError(message + "", 5);
            }

            @Override
            public void onFinish() {
                view.showCount(pageIndex);
            }

            public void handleSuccess(String response) {
                LogUtil.info("getTrainingList--" + response);
                if (StringUtils2.isBlank(response)) {
                    // The blank-reply message here is a fixed string of its own, paired with code
                    // 5 like the rejected-response branch.
                    view.showListError("\u83b7\u53d6\u57f9\u8bad\u5217\u8868\u5931\u8d25", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<TrainingListBean> trainingList = JsonUtils.parseList(jsonObject.getString("items"), TrainingListBean.class);
                    // An empty list is not an error here: it goes to showTrainings with its page
                    // index, so page 3 returning [] still reaches showTrainings(list, 3). Only a
                    // null parse result produces the code 3 message.
                    if (trainingList != null) {
                        view.showTrainings(trainingList, pageIndex);
                    } else {
                        view.showListError("\u6682\u65e0\u6570\u636e", 3);
                    }
                } else {
                    view.showListError(CommonUtils.getErrorMessage(jsonObject) + "", 5);
                }
            }
        });
    }
}
