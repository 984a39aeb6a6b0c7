/*
 * Loads a store's schedule summary for one date and delivers it as a single SchedulingResultBean.
 * The request adds the store id and scheduledate to the current user's common request data.
 * CommonUtils.handleResponse checks the reply before the whole body is mapped onto the bean. A
 * blank body, a rejected response, a null bean and a transport error each reach the view as
 * onError with a message.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.SchedulingResultCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SchedulingSituationPresenter {

    private Activity activity;
    private SchedulingResultCallback view;
    private JsonRequester requester;

    public SchedulingSituationPresenter(Activity activity, SchedulingResultCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    //查询排班
    public void loadScheduleSummary(long storeUid, String scheduleDate) {
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getStoreScheduleSummary", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeUid);
        // scheduleDate is posted as given, and no format check happens here.
        data.put("scheduledate", scheduleDate);

        LogUtil.info("SchedulingSituationPresenter  " + data.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("SchedulingSituationPresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The whole body is mapped, not an items field, so the bean's fields are
                        // read from the reply's top-level keys.
                        SchedulingResultBean resultBean = JsonUtils.parseObject(response, SchedulingResultBean.class);
                        if (resultBean != null) {
                            view.onSchedulingResult(resultBean);
                        } else {
                            view.onError("获取数据失败，请重试");
                        }
                    } else {
                        view.onError(CommonUtils.getErrorMessage(json));
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("SchedulingSituationPresenter  " + message);
                // Joining with an empty string turns a null message into the text "null", so the
                // view never receives null.
                view.onError("" + message);
            }

            @Override
            public void onFinish() {

            }
        });
    }



}
