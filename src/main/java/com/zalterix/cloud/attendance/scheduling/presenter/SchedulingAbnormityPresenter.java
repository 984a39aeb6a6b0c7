/*
 * Fetches the dates within a range on which a store's schedule is marked abnormal, and gives them
 * to a StringListCallback as plain strings. Each element of the reply's items array is read as an
 * object, and its abnormaldate field is copied into the result list in order. Failures go to
 * onError with a message and a code. Code 5 covers a blank body, a rejected response and a missing
 * items array, and code 3 covers transport errors.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.StringListCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class SchedulingAbnormityPresenter {
    private Activity activity;
    private StringListCallback view;
    private JsonRequester requester;

    public SchedulingAbnormityPresenter(Activity activity, StringListCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    //获取排班异常日期
    public void loadAbnormityDates(long storeUid, String startDate, String endDate) {
        // The start and end dates are sent as given, and the range is not checked here.
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getAbnormityDatesOfStoreSchedule", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeUid);
        data.put("startdate", startDate);
        data.put("enddate", endDate);
        LogUtil.info("SchedulingResultPresenter  " + data.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("SchedulingResultPresenter141111  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据失败,请重试", 5);
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // A new list is built for each reply, so repeated loads never share one.
                        List<String> mList = new ArrayList();
                        JSONArray items = json.getJSONArray("items");
                        // An items array that is present but empty still counts as success. For
                        // example, [] leads to onStringList with an empty list.
                        if (items != null) {
                            for (int m = 0; m < items.size(); m++) {
                                // With fastjson's getString, an element without abnormaldate adds
                                // null to the list instead of being skipped.
                                mList.add(items.getJSONObject(m).getString("abnormaldate"));
                            }
                            view.onStringList(mList);
                        } else {
                            view.onError("获取数据失败,请重试", 5);
                        }

                    } else {
                        view.onError(CommonUtils.getErrorMessage(json), 5);
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("SchedulingResultPresenter  " + message);
                // This path uses code 3, unlike the code 5 used for every failure inside
                // handleBody.
                view.onError(message, 3);
            }

            @Override
            public void onFinish() {

            }
        });
    }



}
