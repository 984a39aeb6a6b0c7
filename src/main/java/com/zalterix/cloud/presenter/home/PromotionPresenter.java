/*
 * Loads promotion information and the current positions for the logged-in user and passes them to
 * a PromotionView. Both load methods send only the common data and useruid, then check the reply
 * through CommonUtils.handleResponse. They differ in what they read and which view hooks they use.
 * loadPromotionInfo passes the raw detail object to showPayload and reports failures through
 * showNotice. loadJobPositions maps the items array into PromotionBean objects for showPromotions
 * and reports failures through showError.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.PromotionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.PromotionView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

public class PromotionPresenter {

    /**
     * Passed to CommonUtils.handleResponse by both callbacks.
     */
    private Activity activity;

    private PromotionView view;

    private JsonRequester model;

    public PromotionPresenter(Activity activity, PromotionView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取晋升信息
     */
    public void loadPromotionInfo(){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getPromotionInformation", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                // showNotice takes the 5 before the message, the reverse of the showError order
                // used in loadJobPositions.
                view.showNotice(5,error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getPromotionInfo--->"+json);
                JSONObject jo = JSON.parseObject(json);
                if (CommonUtils.handleResponse(jo,activity)) {
                    // detail is handed over as a fastjson JSONObject without mapping to a bean. If
                    // the reply has no detail field, getJSONObject yields null and that null
                    // reaches showPayload.
                    view.showPayload(jo.getJSONObject("detail"));
                }else {
                    view.showNotice(5, CommonUtils.getErrorMessage(jo));
                }
            }
        });
    }

    /**
     * 获取岗位信息
     */
    public void loadJobPositions(){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getThisPositions", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                view.showError(error_msg,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getJobInfo--->"+json);
                JSONObject jo = JSON.parseObject(json);
                if (CommonUtils.handleResponse(jo,activity)) {

                    // A null list shows the short failure text "获取数据失败". An empty list is still
                    // passed to showPromotions.
                    List<PromotionBean> beans =  JsonUtils.parseList(jo.getString("items"), PromotionBean.class);
                    if (beans != null) {
                        view.showPromotions(beans);
                    } else {
                        view.showError("获取数据失败",5);
                    }
                }else {
                    view.showError(CommonUtils.getErrorMessage(jo), 5);
                }
            }
        });
    }
}
