/*
 * Loads the list of functions for the logged-in user and passes it, or an error text, to a
 * FunctionView. loadFunctions sends a getFunctions request carrying the user's id. Its callback
 * checks the reply with CommonUtils.handleResponse and reads the items array into FunctionBean
 * objects.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.FunctionView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 功能列表
 */

public class FunctionListPresenter {

    private Activity activity;

    private FunctionView view;

    private JsonRequester model;

    public FunctionListPresenter(Activity activity, FunctionView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取功能列表
     */
    public void loadFunctions(){
        // No filters are sent. The request holds only the common data built from the user's code
        // and token, plus useruid.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getFunctions", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                // Each error path passes 5 as the second argument: the transport error, a blank
                // reply, a null list and a rejected reply.
                view.showError(error_msg,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getFunctionList--->"+json);
                if (StringUtils2.isBlank(json)) {
                    view.showError("获取数据失败，请重试",5);
                } else {
                    JSONObject jo = JSONObject.parseObject(json);
                    if (CommonUtils.handleResponse(jo,activity)) {
                        // Only the items field is parsed. A null list gives the retry message, but
                        // an empty list still reaches showFunctions.
                        List<FunctionBean> beans = JsonUtils.parseList(jo.getString("items"), FunctionBean.class);
                        if (beans != null) {
                            view.showFunctions(beans);
                        } else {
                            view.showError("获取数据失败，请重试",5);
                        }
                    }else {
                        view.showError(CommonUtils.getErrorMessage(jo),5);
                    }
                }
            }
        });
    }

}
