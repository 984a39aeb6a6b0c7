/*
 * Holds two request paths for a StaffDetailView. getStoreDetail sends a prepared RequestBody and
 * passes the raw reply to showTitle, while updateEmployee serializes a JSONObject, checks the
 * reply with CommonUtils.handleResponse and calls onComplete when it is accepted. Failures on the
 * first path go to showDepartment and failures on the second go to showPhone; start and stop are
 * empty.
 */
package com.zalterix.cloud.employee.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.StaffDetailView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreDetailPresenter implements Presenter {

    private JsonRequester model;
    private StaffDetailView view;
    /**
     * Needed only by updateEmployee, where it is handed to CommonUtils.handleResponse.
     */
    private Activity activity;

    public StoreDetailPresenter(Activity activity, StaffDetailView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Unlike updateEmployee, this takes an already built RequestBody, so the caller chooses every
     * request field.
     */
    public void getStoreDetail(RequestBody requestBody){
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // showDepartment carries the error text for this path; the concatenation turns a
                // null msg into the text "null".
                view.showDepartment(msg+"");
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                LogUtil.info("getStoreDetail--->"+result);
                if (StringUtils2.isBlank(result)){
                    view.showDepartment("获取员工信息失败");
                }else
                    view.showTitle(result);
            }
        });
    }

    /**
     * jsonObject must already hold the common request fields; it is sent in its toString form
     * without changes.
     */
    public void updateEmployee(JSONObject jsonObject){
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showPhone(msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result){
                if (StringUtils2.isBlank(result)){
                    view.showPhone("修改失败，请重试");
                }else{
                    JSONObject object = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(object,activity)){
                        // onComplete fires only for a non-blank reply that handleResponse accepts.
                        view.onComplete();
                    }else
                        view.showPhone(CommonUtils.getErrorMessage(object));
                }
            }
        });
    }

}
