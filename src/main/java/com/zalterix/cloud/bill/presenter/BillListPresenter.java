/*
 * Fetches one page of bills, filtered by subcase, state and query text, for a list screen, and
 * reports to a DailyCallback. loadBillList builds a getBillList request from RequestData with the
 * current user's credentials and uid and sends it through a JsonRequesterImpl. Its callback parses
 * the "items" array of an accepted response into DailyBean objects and passes them on with the
 * page index.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.DailyCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;
import okhttp3.RequestBody;

/**
 * @desc Daily列表...
 */

public class BillListPresenter {

    private Activity activity;
    private JsonRequester model;
    private DailyCallback view;

    public BillListPresenter(Activity activity, DailyCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * type is always sent as billsubcase. state is left out only when it is -2, so -1 or 0 are
     * sent as real values; state -2 sends no state key, while state -1 sends "state":-1. The page
     * size is fixed at 15, and querystr is sent only when it is not blank.
     */
    public void loadBillList(final int pageIndex, int type, int state, String querystr) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getBillList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("billsubcase", type);
        if (state != -2)
            jsonObject.put("state", state);
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("pagesize", 15);
        if (!StringUtils2.isBlank(querystr))
            jsonObject.put("querystr", querystr);
        LogUtil.info("getDailyList--" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                // Transport errors and rejected responses both reach the view with code 5.
                view.onError("" + error, 5);
            }

            @Override
            public void onFinish() {
                // onPage gets the requested index from onFinish, not from the success branch.
                // pageIndex is final so the callback can capture it.
                view.onPage(pageIndex);
            }

            public void onResponse(String response) {
                LogUtil.info("getDailyList--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据失败", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    String jsonItems = jsonObject.getString("items");
                    List<DailyBean> results = JsonUtils.parseList(jsonItems, DailyBean.class);
                    // When parseList returns null, neither onDailyList nor onError is called from
                    // here. An empty list is passed to onDailyList.
                    if (results != null) {
                        view.onDailyList(results, pageIndex);
                    }
                } else {
                    view.onError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }
}
