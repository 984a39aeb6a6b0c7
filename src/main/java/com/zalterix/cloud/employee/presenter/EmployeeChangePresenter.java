/*
 * Builds a submitUserAdjustment request from the current user's code and token plus the adjustment
 * fields, then sends it. An accepted reply calls hideLoading, while transport errors and rejected
 * replies go to showMessage.
 */
package com.zalterix.cloud.employee.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.EmployeeChangeView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * Submits one user adjustment and reports the outcome through EmployeeChangeView.
 */
public class EmployeeChangePresenter {
    private JsonRequester model;
    private EmployeeChangeView view;
    private Activity activity;

    public EmployeeChangePresenter(Activity activity, EmployeeChangeView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * changedate must arrive in yyyy/MM/dd form; it is converted to the dashed yyyy-MM-dd form
     * that the request carries.
     */
    public void submitChange(long useruid, long storeuid, int atype, String changedate, long cstoreuid, String sreason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("submitUserAdjustment", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        jsonObject.put("storeuid", storeuid);
        jsonObject.put("atype", atype);
        jsonObject.put("changedate", DateUtils.convertDateFormat(changedate, "yyyy/MM/dd", "yyyy-MM-dd"));
        // cstoreuid is optional: zero or a negative value leaves the field out, so only a positive
        // id is sent.
        if (cstoreuid > 0) {
            jsonObject.put("cstoreuid", cstoreuid);
        }
        // A sreason that StringUtils2.isBlank reports as blank is left out of the request.
        if (!StringUtils2.isBlank(sreason))
            jsonObject.put("sreason", sreason);
        // Logs the complete request JSON before it is turned into a body.
        LogUtil.info("employeeChange--->" + jsonObject.toString());
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Parses the reply directly and lets CommonUtils.handleResponse decide the outcome. Accepted
     * means hideLoading with no message; rejected means the error text goes to showMessage.
     */
    private void handleResult(String result) {
        JSONObject object = JSON.parseObject(result);
        if (CommonUtils.handleResponse(object, activity)) {
            view.hideLoading();
        } else
            view.showMessage(CommonUtils.getErrorMessage(object));
    }
}
