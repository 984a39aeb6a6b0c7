/*
 * Sends two kinds of decisions on monthly targets. confirmMonthTarget confirms a target through
 * the fixed confirmMonthTg method, while operateTarget sends an operation code and an optional
 * rejection reason through a method named by the caller. Both start from the common session
 * request, send through the one JsonRequesterImpl created in the constructor, and share the same
 * reply handling. A blank body, a refused verdict or a transport error ends in showMessage, and
 * success ends in hideLoading. No reply data is parsed, so callers learn only whether the call
 * worked.
 */
package com.zalterix.cloud.salestarget;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.DoubtMessageView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class TargetConfirmPresenter {

    private JsonRequester requestClient;
    private DoubtMessageView view;
    private Activity activity;


    public TargetConfirmPresenter(Activity activity, DoubtMessageView view) {
        this.activity = activity;
        this.view = view;
        this.requestClient = new JsonRequesterImpl();
    }

    /**
     * 确认月任务目标
     */
    public void confirmMonthTarget(long area_uid, long store_uid, long tuid, final int type) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("confirmMonthTg", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Non-positive area or store ids are left out, while tuid and type are always sent, even
        // when 0.
        if (area_uid > 0) {
            requestData.put("areauid", area_uid);
        }
        if (store_uid > 0) {
            requestData.put("storeuid", store_uid);
        }
        requestData.put("tuid", tuid);
        requestData.put("type", type);
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // The cast expects a String body; any other type throws ClassCastException before
                // handleBody.
                handleBody((String) data);

            }

            public void handleBody(String result) {
                LogUtil.info("confirmTarget  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // hideLoading is reached only after handleResponse accepts the reply, so a
                        // view still loading after a failure must clear itself in showMessage.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("confirmTarget  " + message);
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike confirmMonthTarget, this identifies the record by id and sends no area or store ids;
     * method is passed through unchanged, so one call can serve several operations.
     */
    public void operateTarget(String method, long id, final int optype, String reason) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData(method, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("id", id);
        requestData.put("optype", optype);
        // rejectreason is added only for a non-blank reason; for example, optype 1 with reason
        // null sends just useruid, id and optype.
        if (!StringUtils2.isBlank(reason)) {
            requestData.put("rejectreason", reason);
        }
        // The request is logged under the same tag as both methods' replies, so their log lines
        // mix.
        LogUtil.info("confirmTarget  " + requestData.toString());
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleBody((String) data);
            }

            public void handleBody(String result) {
                LogUtil.info("confirmTarget  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showMessage("操作失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // As in confirmMonthTarget, hideLoading is the only success signal.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("confirmTarget  " + message);
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
