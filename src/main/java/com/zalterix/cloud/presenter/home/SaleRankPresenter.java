/*
 * Loads a product sales ranking for the logged-in user, optionally for a date, area and store, and
 * passes the parsed rows to a SaleRankView. loadSaleRank builds a getProdSales request. Its
 * callback checks the reply with CommonUtils.handleResponse before reading the items array into
 * SaleRankBean objects. Failures go to showError with 5, and an empty result with 3.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.SaleRankBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.SaleRankView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 销售排行
 */

public class SaleRankPresenter {

    private Activity activity;

    private SaleRankView view;

    private JsonRequester model;

    public SaleRankPresenter(Activity activity , SaleRankView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 加载销售排行
     * @param areaUid
     * @param storeUid
     * @param selectDate
     */
    public void loadSaleRank(long areaUid,long storeUid,String selectDate){
        // Each filter is optional: selectdate is sent only when not blank, and areauid and
        // storeuid only when positive. For example, loadSaleRank(3, 0, "") adds useruid and
        // areauid=3 and nothing else.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getProdSales",UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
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
                // Transport errors are logged with their message before reaching the view.
                LogUtil.info("getSaleRank  "+error_msg);
                view.showError(error_msg,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getSaleRank  "+json);
                // A blank reply is reported with 5 without parsing.
                if (StringUtils2.isBlank(json)) {
                    view.showError("获取数据失败，请重试",5);
                } else {
                    JSONObject jo = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(jo,activity)) {

                        List<SaleRankBean> beans = JsonUtils.parseList(jo.getString("items"), SaleRankBean.class);
                        // A null list and an empty list both count as no data and pass 3 instead
                        // of 5. An items value of [] ends here, so only a non-empty ranking
                        // reaches showRanks.
                        if (beans != null && beans.size() > 0 ) {
                            view.showRanks(beans);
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
