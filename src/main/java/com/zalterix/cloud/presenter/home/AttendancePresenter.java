/*
 * Requests position-level attendance statistics for the logged-in user and passes the parsed
 * result, or an error text, to an AttendanceView. The constructor pairs the view with its own
 * JsonRequesterImpl. loadAttendanceStatistics builds a request from the common data plus optional
 * filters and sends it. The anonymous callback then turns the reply into either showStatistics or
 * showMessage. Each call reads the code, token and id from UserStore.getCurrentUser(), so a user
 * must be stored before loading.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.AttendanceView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AttendancePresenter {

    /**
     * Kept only so that CommonUtils.handleResponse can be given the activity when it judges a
     * reply.
     */
    private Activity activity;

    private AttendanceView view;

    private JsonRequester model;

    public AttendancePresenter(Activity activity , AttendanceView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 加载出勤统计数据
     * @param areaUid
     * @param storeUid
     * @param month
     */
    public void loadAttendanceStatistics(long areaUid,long storeUid,String month){
        // Filters that are zero or negative are left out, and so is a blank month: with areaUid 0,
        // storeUid 7 and a blank month, only useruid and storeuid=7 are added beside the common
        // data.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getPostionLevelKqStatistics", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }

        if(!StringUtils2.isBlank(month)){
            jsonObject.put("month",month);
        }
        // the request data carries the login token, so only the query parameters are logged
        LogUtil.info("getTodaySale areauid=" + areaUid + " storeuid=" + storeUid + " month=" + month);

        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast expects the requester to deliver the reply body as a String.
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                view.showMessage(error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getPostionLevelKqStatistics  "+json);
                // A blank reply gets the generic retry message without any parsing.
                if (StringUtils2.isBlank(json)) {
                    view.showMessage("获取数据失败，请重试");
                } else {
                    JSONObject jo = JSON.parseObject(json);
                    // The reply is parsed again into the bean only after handleResponse accepts
                    // it. A null bean falls back to the same retry message used for a blank reply.
                    if (CommonUtils.handleResponse(jo,activity)) {

                        AttendanceStatisticsBean bean = JsonUtils.parseObject(json, AttendanceStatisticsBean.class);
                        if (bean != null) {
                            view.showStatistics(bean);
                        } else {
                            view.showMessage("获取数据失败，请重试");
                        }
                    }else {
                        view.showMessage(CommonUtils.getErrorMessage(jo));
                    }
                }
            }
        });
    }
}
