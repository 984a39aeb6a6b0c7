/*
 * Fetches today's and this month's guest-flow figures for the logged-in user, optionally narrowed
 * to an area or store, and passes the parsed beans to a GuestDashView. The two load methods build
 * their requests the same way. They differ in the server method name, the bean class and the view
 * hooks: today's data goes to showTodayData and showError, and the month's data goes to
 * showMonthData and showWarning. No Activity is held, so replies are judged with
 * CommonUtils.isSuccess rather than handleResponse.
 */
package com.zalterix.cloud.presenter.home;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.MonthDashDataBean;
import com.zalterix.cloud.bean.home.TodayDashDataBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.GuestDashView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class GuestDashPresenter{

    /**
     * One requester instance serves both load methods.
     */
    private JsonRequester model;
    private GuestDashView view;

    public GuestDashPresenter(GuestDashView view) {
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取今日客流数据
     */
    public void loadTodayGuestData(long areaUid,long storeUid){
        // areauid and storeuid are sent only when positive, so passing 0 for both sends useruid
        // alone beside the common data.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getTodayGuestData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                LogUtil.info("getTodayDashData  "+error_msg);
                view.showError(error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getTodayDashData  "+json);
                // A blank reply is reported without parsing. Otherwise the JSON is parsed once to
                // check the status, and parsed again into the bean.
                if (StringUtils2.isBlank(json)) {
                    view.showError("获取数据失败，请重试");
                } else {
                    JSONObject jo = JSONObject.parseObject(json);
                    if (CommonUtils.isSuccess(jo)) {
                        // The whole reply text, not a sub-field, is mapped into TodayDashDataBean.
                        // A null bean falls back to the retry message.
                        TodayDashDataBean dashboardBean =  JsonUtils.parseObject(json,TodayDashDataBean.class);
                        if (dashboardBean != null) {
                            view.showTodayData(dashboardBean);
                        } else {
                            view.showError("获取数据失败，请重试");
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(jo));
                    }
                }
            }
        });
    }

    /**
     * 获取本月客流数据
     */
    public void loadMonthGuestData(long areaUid,long storeUid){
        // Built the same way as the today request except for the method name
        // getThisMonthGuestHLData.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getThisMonthGuestHLData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                LogUtil.info("getTodayDashData  "+error_msg);
                // Month failures go to showWarning, which keeps them apart from the showError path
                // used by the today request.
                view.showWarning(error_msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getTodayDashData  "+json);
                if (StringUtils2.isBlank(json)) {
                    view.showWarning("获取数据失败，请重试");
                } else {
                    JSONObject jo = JSONObject.parseObject(json);
                    if (CommonUtils.isSuccess(jo)) {
                        // The whole reply is mapped into MonthDashDataBean, and a null result
                        // shows the retry message as a warning.
                        MonthDashDataBean dashboardBean =  JsonUtils.parseObject(json,MonthDashDataBean.class);
                        if (dashboardBean != null) {
                            view.showMonthData(dashboardBean);
                        } else {
                            view.showWarning("获取数据失败，请重试");
                        }
                    } else {
                        view.showWarning(CommonUtils.getErrorMessage(jo));
                    }
                }
            }
        });
    }

}
