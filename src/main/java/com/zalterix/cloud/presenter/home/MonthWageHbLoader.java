/*
 * Loads a list of monthly wage amounts for a given year and month and shows it in a
 * WageDetailView. load adds the user uid, year and month to the common request. The callback
 * checks the parsed response with CommonUtils.handleResponse and turns the items array into
 * WageBean rows through parseWageHb. Request errors and rejected responses both become a notice
 * with code 5.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.WageDetailView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthWageHbLoader {

    private Activity activity;
    private WageDetailView view;
    private JsonRequester requester;

    public MonthWageHbLoader(Activity activity, WageDetailView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }

    /**
     * year and month are sent as the strings passed in; this class does not check them.
     */
    public void load(String year, String month) {

        JSONObject json = RequestData.getInstance().getCommRequestData("getUserMonthWagesHB", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        json.put("year", year);
        json.put("month", month);

        this.requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showNotice(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String result) {
                LogUtil.info("getWageHB--->" + result);
                JSONObject json = JSON.parseObject(result);
                if (CommonUtils.handleResponse(json, activity)) {
                    // The items array is converted in order and the whole list goes to showWages
                    // in one call.
                    JSONArray items = json.getJSONArray("items");
                    view.showWages(parseWageHb(items));
                } else
                    view.showNotice(5, CommonUtils.getErrorMessage(json));

            }


        });

    }

    /**
     * Each item yields one WageBean whose id is its index, whose date slot holds the month number
     * as text and whose label is empty; the amount comes from the expected-wage key, or 0 if that
     * key is absent.
     */
    private List<WageBean> parseWageHb(JSONArray items) {
        List<WageBean> beans = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            // The month is read as a double and cast to int before String.valueOf, so 3.0 becomes
            // "3" rather than "3.0", and any fraction is dropped: 3.9 also becomes "3".
            WageBean bean = new WageBean(i,
                    String.valueOf((int) (item.getDoubleValue("核算月份"))),
                    "",
                    item.getDoubleValue("预计工资")
            );
            beans.add(bean);
        }

        return beans;
    }


}
