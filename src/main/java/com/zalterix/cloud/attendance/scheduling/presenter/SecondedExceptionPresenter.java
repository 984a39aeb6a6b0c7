/*
 * Submits one loanUser request carrying the store, group, employee, loan date, day count and
 * auditor, and reports the outcome to a SubmitCallback. submitSecondedException fills the request
 * and sends it. The anonymous callback maps the reply to onFinish on success or to onError with a
 * message.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback2.SubmitCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SecondedExceptionPresenter {

    private Activity activity;
    private SubmitCallback view;
    private JsonRequester api;

    public SecondedExceptionPresenter(Activity activity, SubmitCallback view) {
        this.activity = activity;
        this.view = view;
        api = new JsonRequesterImpl();
    }

    /**
     * loanUid is sent under the key groupuid and useruid under loanuseruid, so the parameter names
     * differ from the keys sent.
     */
    public void submitSecondedException(long storeUid, long loanUid,
                                        long useruid, String loanDate, int daycount, long auditor, String auditorname) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("loanUser", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("groupuid", loanUid);
        jsonObject.put("loanuseruid", useruid);
        jsonObject.put("loandate", loanDate);
        // daycount is sent as given; no range check is made here, so 0 or a negative count reaches
        // the server.
        jsonObject.put("daycount", daycount);
        jsonObject.put("auditor", auditor);
        jsonObject.put("auditorname", auditorname);
        LogUtil.info("SecondedExceptionPresenter" + "   " + jsonObject.toString());
        api.sendRequest(RequestData.getInstance().
                getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors are logged and then passed to the view as text; the numeric
                // code is dropped.
                LogUtil.info("SecondedExceptionPresenter" + "  " + error);
                view.onError(error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String result) {
                LogUtil.info("SecondedExceptionPresenter" + "  " + result);
                // A blank reply gets a fixed retry message before any parsing, so JSON.parseObject
                // only sees non-blank text.
                if (StringUtils2.isBlank(result)) {
                    view.onError("操作失败，请重试");
                } else {
                    final JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        view.onFinish();
                    } else {
                        view.onError(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }
        });
    }
}
