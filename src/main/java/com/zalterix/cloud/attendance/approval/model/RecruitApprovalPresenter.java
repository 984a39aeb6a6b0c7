/*
 * Loads the detail of one recruitment request and lets the current user reject or approve it. Each
 * of the three methods builds its request from the RequestData template with the user's code and
 * token and sends it through the single JsonRequesterImpl created in the constructor. The detail
 * load reports every failure through showMessageWithCode with code 5 and delivers a parsed
 * RecruitDetailBean through showRecruitDetail. Reject and approve report failures through
 * showMessage and signal success only by hideLoading. No method depends on another having run
 * first.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.RecruitDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.attendance.callback.approval.RecruitDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class RecruitApprovalPresenter {
    private RecruitDetailView view;
    private JsonRequester apiClient;
    private Activity activity;

    public RecruitApprovalPresenter(Activity activity, RecruitDetailView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * The detail request carries only the record id under "id", with no user id, unlike the reject
     * and approve requests below.
     */
    public void getRecruitDetail(long uid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getRecuritInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("id", uid);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.info("getDetail  " + errorMessage);
                // Transport errors and every failure branch in onResponse pass the same code 5, so
                // the view cannot tell the causes apart by code alone.
                view.showMessageWithCode(errorMessage, 5);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("getDetail  " + response);
                // A blank body is caught before parsing and gets the same fixed retry message as a
                // body that cannot be mapped.
                if (StringUtils2.isBlank(response)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject object = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // The body is read twice: first as a generic JSONObject for the status
                        // check, then mapped as a whole into RecruitDetailBean. A null result from
                        // JsonUtils falls through to the retry message instead of reaching
                        // showRecruitDetail.
                        RecruitDetailBean detailBean = JsonUtils.parseObject(response, RecruitDetailBean.class);
                        if (detailBean != null) {
                            view.showRecruitDetail(detailBean);
                        } else {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(object), 5);
                    }
                }
            }
        });
    }

    /**
     * The reason is put under "creasion" with no blank check, unlike the optional reasons in the
     * other presenters, so whatever the caller passes is sent.
     */
    public void rejectRecruit(long uid, String reason) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("rebutForRecurit", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("id", uid);
        jsonObject.put("creasion", reason);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.info("rejectRecrut " + errorMessage);
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("rejectRecrut  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // Success only hides the loading indicator; the reject outcome is not
                        // otherwise shown by this presenter.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(object));
                    }
                }
            }
        });
    }

    /**
     * Approval sends just the current user's id and the record id, with no reason field.
     */
    public void passRecruit(long uid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("agreeForRecurit", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("id", uid);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.info("passRecruit  " + errorMessage);
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("passRecruit  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(response);
                    // As with reject, an accepted response only hides the loading indicator, and a
                    // refused one shows the server's error text.
                    if (CommonUtils.handleResponse(object, activity)) {
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(object));
                    }
                }
            }
        });
    }
}
