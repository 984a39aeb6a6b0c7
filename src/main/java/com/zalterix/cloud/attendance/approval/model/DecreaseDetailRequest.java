/*
 * Loads one reduced-time application by id and hands it to a DecreaseDetailView. The activity
 * passed in serves as both the handleResponse context and the view. A reply that passes
 * handleResponse is parsed whole into a DecreaseDetailBean. A null bean, a rejected response or a
 * transport error is reported through showErrorCode with code 5.
 */
package com.zalterix.cloud.attendance.approval.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.approval.DecreaseDetailActivity;
import com.zalterix.cloud.attendance.callback.approval.DecreaseDetailView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.DecreaseDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * Description：减时详情网络请求
 **/
public class DecreaseDetailRequest {
    /**
     * Kept as the concrete activity for handleResponse; view refers to the same object.
     */
    private DecreaseDetailActivity activity;
    private DecreaseDetailView view;
    private JsonRequester apiClient;

    public DecreaseDetailRequest(DecreaseDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * 获取减时申请详情
     *
     * @param id 申请id
     */
    public void loadDecreaseDetail(long id) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getApplyForLessTime", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The application id is the only field added to the envelope built from the current user's
        // code and token.
        data.put("id", id);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("getDecreaseDetailInfo---->" + s);
                JSONObject jsonObject = JSON.parseObject(s);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // Parsed from the full response string, not a nested field; a null bean falls
                    // through to the code 5 failure message.
                    DecreaseDetailBean bean = JsonUtils.parseObject(s, DecreaseDetailBean.class);
                    if (bean != null) {
                        view.showDecreaseDetail(bean);
                    } else {
                        view.showErrorCode(5, "获取数据失败,请重试");
                    }
                } else {
                    view.showErrorCode(5, CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Transport errors share code 5 with the other failure paths, so the view cannot
                // tell them apart by code.
                view.showErrorCode(5, message);
            }
        });
    }

}
