/*
 * Loads one attendance appeal for display and sends an approval state change for it, both as JSON
 * requests through a JsonRequester. Each method starts from the common request object built from
 * the current user's code and token, adds its own fields, serializes it into a request body and
 * hands the reply to an anonymous ApiCallback. Replies go back to the AbnormalAttendanceView: a
 * parsed bean or a message for the fetch, and hideLoading or a message for the state change. The
 * Activity goes to CommonUtils.handleResponse with each reply.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.AbnormalAttendanceBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.AbnormalAttendanceView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AbnormalAttendancePresenter {
    /**
     * Created in the constructor and shared by both requests; each call builds its own callback,
     * so overlapping calls keep separate reply handling.
     */
    private JsonRequester model;
    private AbnormalAttendanceView view;
    private Activity activity;

    public AbnormalAttendancePresenter(Activity activity, AbnormalAttendanceView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * Fetches the appeal with the given id. The view gets either showAbnormalAttendance or a
     * showMessageWithCode call, and every failure path passes the same code 5.
     */
    public void getAppealInfo(long appealId) {
        JSONObject object = RequestData.getInstance().getCommRequestData("getAttendanceAppealInfo",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // Fields must be put before toString below, because the body is serialized from the object
        // at that moment and later puts would not be sent.
        object.put("id", appealId);
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Assumes the requester delivers the reply as a String; handleSuccess is a plain
                // helper of this callback, reached only from here.
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info(" AbnormalAttendancePresenter  " + response);
                // A blank reply counts as a failed fetch, not as an empty result.
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    // The reply is parsed twice, once as a JSONObject for the status check and
                    // again into the bean, so a reply that passes the check but cannot be mapped
                    // still ends in the retry message.
                    if (CommonUtils.handleResponse(resp, activity)) {
                        AbnormalAttendanceBean abnormalAttendanceBean = JsonUtils.parseObject(response, AbnormalAttendanceBean.class);
                        if (abnormalAttendanceBean != null) {
                            view.showAbnormalAttendance(abnormalAttendanceBean);
                        } else {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(resp), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.info(" AbnormalAttendancePresenter  " + errorMsg);
                view.showMessageWithCode(errorMsg, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the new state for a request. Only state 3 also carries rejectReason, so for any other
     * state the reason is dropped even if given. Success is reported solely through
     * view.hideLoading(); every failure shows a plain message instead.
     */
    public void updateStatus(long requestId, int state, String rejectReason) {
        JSONObject object = RequestData.getInstance().getCommRequestData("updateStateOfAttendanceAppealRequest",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("requid", requestId);
        object.put("state", state);
        if (state == 3) {
            object.put("rejectreason", rejectReason);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(resp, activity)) {
                        // The view hears of success only through this call; no message is shown.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(resp));
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });


    }
}
