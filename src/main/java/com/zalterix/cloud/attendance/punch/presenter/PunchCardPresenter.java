/*
 * Drives the mobile punch-card screen: fetching nearby attendance stores, submitting a punch,
 * submitting a punch that also binds the phone, and applying to change the bound phone. Each of
 * the four methods builds a common request for its own action from UserStore's current user and
 * the given fields. Each sends it through the one JsonRequester made in the constructor and
 * reports back to the same PunchMobileView. The ScreenUtils device id is sent with the punch, bind
 * and phone-change requests, and the last two also send a brand-and-model string.
 */
package com.zalterix.cloud.attendance.punch.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.punch.PunchMobileView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;
import com.zalterix.cloud.bean.attendance.punch.PunchMobileBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class PunchCardPresenter {

    private Activity activity;
    private JsonRequester model;
    private PunchMobileView view;

    public PunchCardPresenter(Activity activity, PunchMobileView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取门店列表
     */
    public void loadPunchStores(double longitude, double latitude) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getAttendanceStoreList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // The caller supplies the coordinates; this presenter does no location lookup of its own.
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("PunchCardPresenter   " + data);
                if (StringUtils2.isBlank((CharSequence) data)) {
                    // The blank check runs before parsing, so JSON.parseObject is never handed an
                    // empty reply.
                    view.showMessage("获取数据失败,请重试");
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    // A null list from JsonUtils.parseList is treated like a blank reply and shown
                    // with the same retry message.
                    List<AttendanceStoreBean> storeList = JsonUtils.parseList(obj.getString("items"), AttendanceStoreBean.class);
                    if (storeList != null) {
                        view.showAttendanceStoreList(storeList);
                    } else {
                        view.showMessage("获取数据失败,请重试");
                    }
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.info("PunchCardPresenter   " + msg);
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

    /**
     * 手机打卡
     */
    public void submitPunch(final long uid) {
        // uid is the store uid for this punch; the current user's useruid identifies who is
        // punching.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("submitAttendance", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("storeuid", uid);
        // The device id is read through the held activity at the moment the request is built.
        jsonObject.put("devuid", ScreenUtils.getDeviceId(activity));
        LogUtil.info("PunchCardPresenter--->" + jsonObject.toString());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("PunchCardPresenter   " + data);
                // A blank reply stops here before parsing and is shown through showErrorMessage
                // rather than showMessage.
                if (StringUtils2.isBlank((CharSequence) data)) {
                    view.showErrorMessage("打开失败，请重试");
                    return;
                }
                JSONObject obj = JSON.parseObject(data);
                // The whole reply, not an items field, is mapped onto PunchMobileBean and handed
                // to showPunchMobile without passing through CommonUtils.handleResponse. The view
                // therefore receives the server's verdict inside the bean.
                PunchMobileBean bean = JsonUtils.parseObject(data, PunchMobileBean.class);
                view.showPunchMobile(bean);
            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.info("PunchCardPresenter   " + msg);
                view.showErrorMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

    /**
     * 手机打卡，绑定手机
     */
    public void bindAndPunch(final long uid) {
        // jsonObject is final because handleSuccess logs it after this method has returned.
        final JSONObject jsonObject = RequestData.getInstance().getCommRequestData("submitAttendanceAndBindMobile", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("storeuid", uid);
        jsonObject.put("devuid", ScreenUtils.getDeviceId(activity));
        // devstr is the device brand and model joined by a single space.
        jsonObject.put("devstr", ScreenUtils.getDeviceBrand() + " " + ScreenUtils.getDeviceModel());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("bindMobileAndPunch--->" + jsonObject.toString());
                JSONObject obj = JSON.parseObject(data);
                // On acceptance only hideLoading is called. Rejections and transport errors both
                // go to showWarningMessage.
                if (CommonUtils.handleResponse(obj, activity)) {
                    view.hideLoading();
                } else {
                    view.showWarningMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showWarningMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

    /**
     * 更换手机
     */
    public void submitDeviceApply() {
        // No store uid is sent here. The change request carries only the user, this device's id
        // and its brand-and-model string.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("changeAttendanceMobile", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("devuid", ScreenUtils.getDeviceId(activity));
        jsonObject.put("devstr", ScreenUtils.getDeviceBrand() + " " + ScreenUtils.getDeviceModel());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                JSONObject obj = JSON.parseObject(data);
                // Success ends with view.onComplete. A rejected reply and a transport error both
                // reach the view through showSuccessMessage with the error text.
                if (CommonUtils.handleResponse(obj, activity)) {
                    view.onComplete();
                } else {
                    view.showSuccessMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showSuccessMessage(msg);
            }

            @Override
            public void onFinish() {
            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }
}
