/*
 * Loads one day's expected wage details for the logged-in user and turns the single detail object
 * of the reply into a fixed list of labelled WageBean rows for a WageListView. loadDayWages sends
 * the query string with the user's uid, checks the reply with CommonUtils.handleResponse, then
 * reads the detail object, which supplies both the total shown beside the list and the fields
 * buildWageList turns into rows. Transport errors and rejected replies go to showWageError with
 * code 5.
 */
package com.zalterix.cloud.presenter.wage;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.wage.WageListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DayWagesPresenter {
    private JsonRequester model;
    private WageListView view;
    private Activity activity;

    public DayWagesPresenter(Activity activity, WageListView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }


    /**
     * time is sent unchanged as the query field; no formatting or validation happens here.
     */
    public void loadDayWages(String time) {

        JSONObject paramObject = RequestData.getInstance().getCommRequestData("getUserDayWagesDetail", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        paramObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        paramObject.put("query", time);

        model.sendRequest(RequestData.getInstance().getRequestBody(paramObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                view.showWageError(5, message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                LogUtil.info("getDayWagesDetail--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // The reply must carry a detail object; the total and every row are read from
                    // its Chinese-named keys.
                    JSONObject detailObj = responseObject.getJSONObject("detail");
                    // fastjson's getDoubleValue yields 0 when the key is absent, so a missing
                    // total displays as zero instead of failing.
                    double totalMoney = detailObj.getDoubleValue("当日预计工资");

                    view.showWages(buildWageList(detailObj), totalMoney);

                } else {
                    view.showWageError(5, CommonUtils.getErrorMessage(responseObject));

                }
            }


        });
    }

    /**
     * Builds eight rows in a fixed order; each caption is a Chinese label followed by
     * CommonUtils.formatMoney of the amount, and only the first row carries a numeric amount while
     * the rest pass 0.0.
     */
    private List<WageBean> buildWageList(JSONObject object) {

        List<WageBean> wageBeans = new ArrayList<>();
        // The date stays empty when the detail lacks the 核算日期 key; otherwise the server timestamp
        // is converted to the yyyy-MM-dd pattern via DateUtils.
        String date = "";

        if (object.containsKey("核算日期")) {
            String dateS = object.getString("核算日期");
            date = DateUtils.convertDateFormat(dateS, "yyyy/MM/dd HH:mm:ss.sss", "yyyy-MM-dd");
        }

        // These containsKey guards default to 0.0; later rows call getDoubleValue directly, which
        // also gives 0 for missing keys.
        double baseSalary = 0.0;
        if (object.containsKey("当日预计基本工资")) {
            baseSalary = object.getDoubleValue("当日预计基本工资");
        }

        double bonus = 0.0;
        if (object.containsKey("当日预计奖金工资")) {
            bonus = object.getDoubleValue("当日预计奖金工资");
        }

        // Example: a base salary of 80 yields a row with amount 80 and a caption ending in
        // formatMoney(80), while the bonus row carries its value only inside the caption.
        wageBeans.add(new WageBean(0, date, "当日预计基本工资" + CommonUtils.formatMoney(baseSalary), baseSalary));
        wageBeans.add(new WageBean(1, date, "当日预计奖金" + CommonUtils.formatMoney(bonus), 0.0));
        wageBeans.add(new WageBean(2, date, "当日预计绩效" + CommonUtils.formatMoney(object.getDoubleValue("当日预计绩效工资")), 0.0));
        wageBeans.add(new WageBean(3, date, "当日预计补助" + CommonUtils.formatMoney(object.getDoubleValue("当日预计补助工资")), 0.0));
        wageBeans.add(new WageBean(4, date, "当日预计岗位工资" + CommonUtils.formatMoney(object.getDoubleValue("当日预计岗位工资")), 0.0));
        wageBeans.add(new WageBean(5, date, "当日预计加班工资" + CommonUtils.formatMoney(object.getDoubleValue("当日预计加班工资")), 0.0));
        wageBeans.add(new WageBean(6, date, "当日预计提成" + CommonUtils.formatMoney(object.getDoubleValue("当日预计提成工资")), 0.0));
        wageBeans.add(new WageBean(4, date, "当日预计其它工资" + CommonUtils.formatMoney(object.getDoubleValue("当日预计其他工资")), 0.0));

        return wageBeans;
    }

}
