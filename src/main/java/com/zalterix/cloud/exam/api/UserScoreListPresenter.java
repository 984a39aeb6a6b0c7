/*
 * Loads a paged list of users with their exam scores for a UserScoreView, optionally filtered by
 * type, area, store and month. loadUserListWithScore builds the common request from the current
 * user's code and token. It adds the filters that are set, the page index and a fixed page size,
 * then sends the request through the model made in the constructor. The items field is parsed into
 * beans and passed to showUsers with the page index. Failures go to showUserScoreError with a
 * retry hint and code 5, and onFinish sends the page index to showCount.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.UserListWithScoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.UserScoreView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @说明: 考试成绩列表相关接口
 */
public class UserScoreListPresenter {

    private UserScoreView view;
    private Activity activity;
    private JsonRequester model;

    public UserScoreListPresenter(Activity activity, UserScoreView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }
    /**
     * 成绩列表
     * @param type          类型，为0时不传
     * @param areauid
     * @param storeuid
     * @param pageindex     分页
     * @param month         月份
     */
    public void loadUserListWithScore(int type, long areauid, long storeuid, final int pageindex, String month){
        JSONObject params = RequestData.getInstance().getCommRequestData("getUserListWithScore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid",UserStore.getCurrentUser().getUseruid());
        // A filter is left out only when it is exactly zero, so a negative areauid or storeuid is
        // still sent. A blank month is also left out.
        if (type != 0)          params.put("type",type);
        if (areauid != 0)       params.put("areauid",areauid);
        if (storeuid !=0)       params.put("storeuid",storeuid);
        if(!StringUtils2.isBlank(month))  params.put("month", month);
        // pageindex is sent unchanged with a fixed page size of 15; the caller chooses where
        // numbering starts.
        params.put("pageindex", pageindex);
        params.put("pagesize", 15);

        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);

            }

            @Override
            public void onError(int code, String msg) {
                view.showUserScoreError(msg+ ",点击重试", 5);
            }

            @Override
            public void onFinish() {
                // pageindex is final so that this callback and showUsers below can read it after
                // the method has returned.
                view.showCount(pageindex);
            }

            public void handleBody(String body) {
                if (StringUtils2.isBlank(body)) {
                    view.showUserScoreError("获取数据失败,点击重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<UserListWithScoreBean> scoreStatisticsBeans = JsonUtils.parseList(jsonObject.getString("items"), UserListWithScoreBean.class);
                        // An empty list still goes to showUsers; only a null parse result is
                        // treated as a failure, with the same text as a blank body.
                        if (scoreStatisticsBeans != null) {
                            view.showUsers(scoreStatisticsBeans, pageindex);
                        } else {
                            view.showUserScoreError("获取数据失败,点击重试", 5);
                        }
                    } else {
                        view.showUserScoreError(CommonUtils.getErrorMessage(jsonObject) + ",点击重试", 5);
                    }
                }
            }
        });

    }
}
