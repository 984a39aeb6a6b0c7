/*
 * Sends a getBitities request that holds only the common fields built from the current user's code
 * and token. An accepted reply has its items handed to AbilityListView.showAbilities as
 * EmployeeBilitiesBean objects, and every other outcome becomes a showError call with a message
 * and a code.
 */
package com.zalterix.cloud.employee.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.AbilityListView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class EmployeeBitityPresenter {
    private AbilityListView view;
    private JsonRequester model;
    private Activity activity;

    public EmployeeBitityPresenter(Activity activity, AbilityListView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * Takes no filter, so each call asks for the same list; UserStore.getCurrentUser() must return
     * a user or the call throws here.
     */
    public void loadBitities() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getBitities", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors are logged under the same tag as replies; msg then reaches the
                // view as given, with no empty string prepended, so a null stays null.
                LogUtil.info("getEmployeeBitities  " + msg);
                view.showError(msg, 5);
            }

            @Override
            public void onFinish() {
            }

            private void handleResult(String result) {
                LogUtil.info("getEmployeeBitities  " + result);
                // A blank body skips parsing and shows a fixed retry message with code 5.
                if (StringUtils2.isBlank(result)) {
                    view.showError("获取数据失败，请重试", 5);
                } else {
                    JSONObject object = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(object, activity)) {
                         // items is read as a string and parsed by JsonUtils.parseList; a null or
                         // empty result falls through to the code 3 message below.
                         List<EmployeeBilitiesBean> list = JsonUtils.parseList(object.getString("items"),EmployeeBilitiesBean.class);
                        if (list != null && list.size() > 0) {
                            view.showAbilities(list);
                        } else
                            view.showError("暂无数据", 3);
                    } else {
                        // Rejected replies show the text from CommonUtils.getErrorMessage with
                        // code 5.
                        view.showError(CommonUtils.getErrorMessage(object), 5);
                    }
                }
            }
        });
    }

}
