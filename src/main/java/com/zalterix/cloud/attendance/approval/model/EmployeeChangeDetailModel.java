/*
 * Loads one employee adjustment record and reports it to an EmployeeChangeDetailCallback. The
 * request is the current user's common payload plus the record id. The reply is checked with
 * CommonUtils.handleResponse, parsed into an EmployeeChangeDetailBean and handed to
 * showEmployeeChangeDetail. A rejected reply, a bean that fails to parse and a transport error all
 * reach showMessage with code 5.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.EmployeeChangeDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class EmployeeChangeDetailModel {

    private JsonRequester requestSender;
    private Activity activity;
    private EmployeeChangeDetailCallback callback;

    public EmployeeChangeDetailModel(Activity activity,EmployeeChangeDetailCallback callback){
        this.activity = activity;
        this.callback = callback;
        this.requestSender = new JsonRequesterImpl();
    }

    /**
     * The uid argument is sent under the key id. The reply string is parsed twice: once as a
     * JSONObject for the status check, and again into the bean.
     */
    public void loadEmployeeChangeDetail(long uid){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUserAdjustment",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("id",uid);
        requestSender.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.info("getEmployeeChangeDetail--->" +response);
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject,activity)){
                    // Parsed from the full response, so the bean's fields match the top level of
                    // the reply rather than a nested object.
                    EmployeeChangeDetailBean bean = JsonUtils.parseObject(response,EmployeeChangeDetailBean.class);
                    if (bean!=null) {
                        callback.showEmployeeChangeDetail(bean);
                    }else {
                        callback.showMessage("获取数据失败，请重试",5);
                    }
                }else {
                    callback.showMessage(CommonUtils.getErrorMessage(jsonObject),5);
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                callback.showMessage(errorDesc,5);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
