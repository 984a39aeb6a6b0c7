/*
 * Fetches one user's per-day wage records for a date range and hands them to a WageView as a list
 * of WageBean rows. load builds a request for the current UserStore user and sends it through a
 * JsonRequester. The anonymous ApiCallback parses the string response, and parseWages turns each
 * item into one row, choosing which amount to read by wageType. Request errors and responses
 * rejected by CommonUtils.handleResponse both end in showDayWageNotice with code 5, so each call
 * gives the view either a list or a notice.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.WageView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DayWageLoader {
    /**
     * Used only as the second argument to CommonUtils.handleResponse.
     */
    private Activity activity;
    private WageView view;
    private JsonRequester requester;

    public DayWageLoader(Activity activity, WageView view) {
        this.activity = activity;
        this.view = view;
        // Each loader owns its own requester, created once here and reused by every load call.
        this.requester = new JsonRequesterImpl();
    }

    /**
     * start and end are put into the request as given, with no format check here; wageType is
     * final so the callback can pass it to parseWages after the response arrives.
     */
    public void load(String start, String end, final int wageType) {
        // The common request carries the method name plus the current user's enCode and token;
        // UserStore.getCurrentUser() is called again for each field, so a current user must exist
        // when load runs.
        JSONObject json = RequestData.getInstance().getCommRequestData("getUserDayWages", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        json.put("start", start);
        json.put("end", end);
        // The JSON is serialised and wrapped by RequestData.getRequestBody before sending; the
        // result arrives later through the callback below, not as a return value.
        requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Request errors go straight to the view as a code 5 notice carrying the
                // requester's message.
                view.showDayWageNotice(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            // Parses the raw string, and only when CommonUtils.handleResponse accepts it reads the
            // items array and shows the parsed rows; otherwise the text from
            // CommonUtils.getErrorMessage is shown as a code 5 notice.
            public void handleResult(String result) {
                LogUtil.info("getUserDayWagess--->" + result);
                JSONObject json = JSON.parseObject(result);
                if (CommonUtils.handleResponse(json, activity)) {
                    JSONArray items = json.getJSONArray("items");
                    view.showDayWages(parseWages(items, wageType));
                } else
                    view.showDayWageNotice(5, CommonUtils.getErrorMessage(json));
            }

        });
    }

    // wageType -1 reads the daily total, 0 to 7 read a single wage component
    private List<WageBean> parseWages(JSONArray items, int wageType) {

        // Rows follow the order of items and each row's id is its array position (0, 1, 2, ...); a
        // wageType outside -1 to 7 matches no branch, so the list comes back empty.
        List<WageBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject json = items.getJSONObject(i);
            // An item without the date key keeps this empty string and its row is still added.
            String date = "";
            double hourWage = 0;
            if (json.containsKey("核算日期")) {
                // The source text is converted from the yyyy/MM/dd HH:mm:ss.sss pattern to
                // yyyy-MM-dd, keeping only the day part.
                date = DateUtils.convertDateFormat(json.getString("核算日期"), "yyyy/MM/dd HH:mm:ss.sss", "yyyy-MM-dd");
            }
            // Only the total branch checks containsKey first; the other branches rely on
            // getDoubleValue, which returns 0 for a missing key, so in every branch a missing
            // amount shows as 0.
            if (wageType == -1) {
                if (json.containsKey("当日预计工资"))
                    hourWage = json.getDoubleValue("当日预计工资");
                // The label is the key text followed by the amount as CommonUtils.formatMoney
                // renders it, while the raw double is kept as the bean's numeric value.
                String wage = "当日预计工资" + CommonUtils.formatMoney(hourWage);

                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 0) {
                hourWage = json.getDoubleValue("当日预计基本工资");
                String wage = "当日预计基本工资" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 1) {
                hourWage = json.getDoubleValue("当日预计岗位工资");
                String wage = "当日预计岗位工资" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 2) {
                hourWage = json.getDoubleValue("当日预计加班工资");
                String wage = "当日预计加班工资" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 3) {
                hourWage = json.getDoubleValue("当日预计绩效工资");
                String wage = "当日预计绩效工资" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 4) {
                hourWage = json.getDoubleValue("当日预计提成工资");
                // In this and the next three branches the label prefix is shorter than the key
                // that is read, so the shown text does not echo the key.
                String wage = "当日预计提成" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 5) {
                hourWage = json.getDoubleValue("当日预计奖金工资");
                String wage = "当日预计奖金" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 6) {
                hourWage = json.getDoubleValue("当日预计补助工资");
                String wage = "当日预计补助" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            } else if (wageType == 7) {
                hourWage = json.getDoubleValue("当日预计其他工资");
                String wage = "当日预计其它工资" + CommonUtils.formatMoney(hourWage);
                WageBean bean = new WageBean(i, date, wage, hourWage);
                list.add(bean);
            }
        }
        return list;
    }

}
