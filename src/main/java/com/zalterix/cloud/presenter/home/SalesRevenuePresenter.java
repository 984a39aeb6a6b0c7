/*
 * Loads sales revenue ledger rows for the logged-in user, optionally narrowed by date, area and
 * store, and passes them to a SalesRevenueView. loadSaleLedger sends a getSaleLedger request built
 * from the common data and the filters. Its callback checks the reply with
 * CommonUtils.handleResponse, then reads the items array into SalesRevenceBean objects. Transport
 * errors and rejected replies are logged or reported with 5, and an empty result with 3.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.SalesRevenceBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.SalesRevenueView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 销售营收
 */

public class SalesRevenuePresenter {

    private Activity activity;

    private SalesRevenueView view;

    private JsonRequester model;

    public SalesRevenuePresenter(Activity activity , SalesRevenueView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 加载销售营收
     * @param areaUid
     * @param storeUid
     * @param selectDate
     */
    public void loadSaleLedger(long areaUid,long storeUid,String selectDate){
        // Filters are added only when meaningful. loadSaleLedger(0, 12, "") sends useruid and
        // storeuid=12 alone, because the blank date and the zero area are skipped.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getSaleLedger", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        if(!StringUtils2.isBlank(selectDate)){
            jsonObject.put("selectdate",selectDate);
        }
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                LogUtil.info("getSalesRevence "+error_msg);
                // The transport error message goes to the view unchanged, after being logged.
                view.showError(error_msg,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getSalesRevence  "+json);
                // A blank reply is rejected before parsing, so JSON.parseObject below always gets
                // non-blank text.
                if (StringUtils2.isBlank(json)) {
                    view.showError("获取数据失败,请重试",5);
                } else {
                    JSONObject jo = JSON.parseObject(json);
                    // Once the reply is accepted, only items is read. A null or empty list shows
                    // "暂无数据" with 3, whereas a rejected reply shows the server's error text with
                    // 5.
                    if (CommonUtils.handleResponse(jo,activity)) {
                        List<SalesRevenceBean> beans = JsonUtils.parseList(jo.getString("items"), SalesRevenceBean.class);
                        if (beans != null && beans.size() > 0) {
                            view.showRevenues(beans);
                        } else {
                            view.showError("暂无数据",3);
                        }
                    }else {
                        view.showError(CommonUtils.getErrorMessage(jo),5);
                    }
                }
            }
        });
    }
}
