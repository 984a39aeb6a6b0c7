/*
 * Loads one month's wage summary for the current user and shows it in a WageSummaryView as a total
 * plus a fixed breakdown. load sends year and month with the user uid. On an accepted response the
 * callback reads the detail object once for the total and again in parseWages for the component
 * rows. Request errors and rejected responses both produce a code 5 summary notice.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.WageSummaryView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthWageLoader {
    private Activity activity;
    private WageSummaryView view;
    private JsonRequester requester;

    public MonthWageLoader(Activity activity, WageSummaryView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }

    public void load(String year, String month) {

        JSONObject json = RequestData.getInstance().getCommRequestData("getUserMonthWages", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        json.put("year", year);
        json.put("month", month);
        requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showWageSummaryNotice(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String result) {
                LogUtil.info("getUserMonthWage--->" + result);
                JSONObject json = JSON.parseObject(result);
                if (CommonUtils.handleResponse(json, activity)) {
                    // Both the total and the breakdown come from this one detail object, not from
                    // an items array.
                    JSONObject detail = json.getJSONObject("detail");
                    // The total stays 0 when the key is absent, the same value getDoubleValue
                    // gives for missing components.
                    double wage = 0;
                    if (detail.containsKey("预计工资"))
                        wage = detail.getDoubleValue("预计工资");
                    // The total is passed alongside the list rather than as one of its rows.
                    view.showWageSummary(parseWages(detail), wage);
                } else
                    view.showWageSummaryNotice(5, CommonUtils.getErrorMessage(json));
            }
        });
    }

    /**
     * Returns exactly eight rows in a fixed order, whatever keys detail holds; each amount comes
     * from getDoubleValue, so a missing key gives a row with 0 instead of dropping it. The date
     * slot is empty and the label is a short display name, which for several rows is shorter than
     * the key it reads.
     */
    private List<WageBean> parseWages(JSONObject detail) {
        List<WageBean> list = new ArrayList<>();
        WageBean bean1 = new WageBean(0, "", "基本工资", detail.getDoubleValue("基本工资"));
        list.add(bean1);
        WageBean bean2 = new WageBean(1, "", "岗位工资", detail.getDoubleValue("岗位工资"));
        list.add(bean2);
        WageBean bean3 = new WageBean(2, "", "加班工资", detail.getDoubleValue("加班工资"));
        list.add(bean3);
        WageBean bean4 = new WageBean(3, "", "绩效", detail.getDoubleValue("绩效工资"));
        list.add(bean4);
        WageBean bean5 = new WageBean(4, "", "提成", detail.getDoubleValue("提成工资"));
        list.add(bean5);
        WageBean bean6 = new WageBean(5, "", "奖金", detail.getDoubleValue("奖金工资"));
        list.add(bean6);
        WageBean bean7 = new WageBean(6, "", "补助", detail.getDoubleValue("补助工资"));
        list.add(bean7);
        WageBean bean8 = new WageBean(6, "", "其他", detail.getDoubleValue("其他工资"));
        list.add(bean8);

        return list;
    }
}
