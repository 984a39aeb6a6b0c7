/*
 * Loads a store's rest reminders for a date range and passes them to VacationRemindCallback
 * together with a needCheck flag chosen by the caller. The flag is never sent to the server; the
 * anonymous callback captures it and returns it unchanged with the results. Any failure ends in
 * view.onFinish with no message.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.VacationRemindBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.VacationRemindCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * 描述: 门店排班提醒
 */
public class VacationRemindPresenter {

    private VacationRemindCallback view;
    private JsonRequester model;
    private Activity activity;

    public VacationRemindPresenter(Activity activity, VacationRemindCallback view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * fromdate and todate are sent under the keys startdate and enddate.
     */
    public void loadVacationRemind(long storeuid, String fromdate, String todate, boolean needCheck) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getStoreRestRemind",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeuid);
        data.put("startdate", fromdate);
        data.put("enddate", todate);

        LogUtil.info("getVacationRemind--->"+data.toString());

        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String result) {
                LogUtil.info("getVacationRemind--->"+result);
                JSONObject object = JSON.parseObject(result);
                // Reminders are read from the dates field. Only a non-null parsed list reaches
                // onVacationRemind, and an empty list still does.
                if (CommonUtils.handleResponse(object, activity)){
                    List<VacationRemindBean> beans = JsonUtils.parseList(object.getString("dates"), VacationRemindBean.class);
                    if (beans != null){
                        // needCheck is the argument given to loadVacationRemind for this request,
                        // so overlapping calls each keep their own flag.
                        view.onVacationRemind(beans, needCheck);
                    }else {
                        // A null list, a server error and a transport error all lead to onFinish,
                        // so the view cannot tell which one happened and receives no error text.
                        view.onFinish();
                    }
                }else {
                    view.onFinish();
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onFinish();
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
