/*
 * Loads the home-screen function list for the current user and passes it to a FunctionListView, or
 * else an error text with a numeric code. load sends one request through a JsonRequester. The
 * callback rejects blank bodies, lets CommonUtils.handleResponse check the parsed JSON, then
 * parses items into FunctionBean objects with JsonUtils.parseList. An empty list is reported with
 * code 3; each other failure uses code 5.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.FunctionListView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class FunctionLoader {
    private Activity activity;
    private FunctionListView view;
    private JsonRequester requester;

    public FunctionLoader(Activity activity, FunctionListView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }


    public void load() {

        // Besides the common fields, only the user uid is sent.
        JSONObject json = RequestData.getInstance().getCommRequestData("getUserIndexFunctions", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showError(errorMessage,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String result) {
                LogUtil.info("getUserIndexFunc--->" + result);
                // A blank body is caught here before JSON.parseObject and reported as a retry
                // message.
                if (StringUtils2.isBlank(result)) {
                    view.showError("获取数据失败，请重试",5);
                } else {
                    JSONObject json = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // items is read back as a string and parsed again into FunctionBean
                        // objects; a null result from parseList is treated as a failed fetch.
                        List<FunctionBean> functions = JsonUtils.parseList(json.getString("items"), FunctionBean.class);
                        if (functions!=null) {
                            // A valid but empty list takes its own path and reaches the view with
                            // code 3, distinct from the code 5 used for failures.
                            if (functions.size()>0){
                                view.showFunctions(functions);
                            }else {
                                view.showError("暂无权限",3);
                            }


                        } else
                            view.showError("获取数据失败，请重试",5);
                    } else {
                        view.showError(CommonUtils.getErrorMessage(json),5);
                    }
                }
            }
        });
    }
}
