/*
 * Loads the staff list with scores for one spot exam, narrowed to one store and one date, and
 * passes it to a SpotStaffView. The request carries useruid, examuid, storeuid and selectdate on
 * top of the common fields built from the current user's code and token. Reply handling mirrors
 * the store-level spot exam flow: a blank body, a rejected response, an empty list and a filled
 * list each lead to a separate view call.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.examination.SpotExamStaffBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.SpotStaffView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 获取抽查统计数据的员工列表
 */

public class SpotExamStaffPresenter {
    private Activity activity;
    private SpotStaffView view;
    private JsonRequester model;

    public SpotExamStaffPresenter(Activity activity, SpotStaffView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取指定门店员工数据
     * @param examUid 抽考Id
     * @param storeId 门店id
     * @param date 日期
     *
     */
    public void loadSpotExamStaff(long examUid, long storeId, String date) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getSelectedUsersAndScoreForExam",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // Unlike the area presenters, every parameter is put without a guard, so a storeId of 0 or
        // a blank date is still sent as given.
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("examuid", examUid);
        data.put("storeuid", storeId);
        data.put("selectdate", date);
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("getSpotExamStaff  " + data);
                        // A blank body stops here with code 5, before JSON.parseObject runs.
                        if (StringUtils2.isBlank(data)) {
                            view.showError("获取数据失败，请重试", 5);
                            return;
                        }
                        JSONObject json = JSON.parseObject(data);
                        if (CommonUtils.handleResponse(json, activity)) {
                            String items = json.getString("items");
                            // The items field is read back as text and parsed into
                            // SpotExamStaffBean rows; a reply with no items key gives getString a
                            // null to return.
                            List<SpotExamStaffBean> spotExamStaffs = JsonUtils.parseList(items, SpotExamStaffBean.class);
                            // Code 3 marks an empty result and code 5 a failure, so showStaff only
                            // gets non-empty lists.
                            if (spotExamStaffs != null && spotExamStaffs.size() > 0) {
                                view.showStaff(spotExamStaffs);
                            } else {
                                view.showError("暂无数据", 3);
                            }
                        } else {
                            view.showError(CommonUtils.getErrorMessage(json), 5);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        LogUtil.info("getSpotExamStaff " + errorMessage);
                        // errorCode is dropped; only the requester's message reaches the view,
                        // with code 5.
                        view.showError(errorMessage, 5);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
