/*
 * Submits a member's objection to a monthly target, carrying proposed new-count, money and
 * liveness values and an optional explanation, then reports the outcome to the owning activity.
 * submitDoubt builds the request from the session user plus its arguments and sends it through a
 * JsonRequesterImpl. The callback ends in clearState on success, or in showState with a message on
 * a blank body, a refused verdict or a transport error. No result data is parsed from the reply;
 * only its blankness and the server verdict are checked.
 */
package com.zalterix.cloud.salestarget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.target.MemberTargetDoubtActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.DoubtStateView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class MemberDoubtPresenter {

    private JsonRequester requestClient;
    private DoubtStateView view;
    private MemberTargetDoubtActivity activity;

    public MemberDoubtPresenter(MemberTargetDoubtActivity activity) {
        this.activity = activity;
        // The activity must implement DoubtStateView, since it is stored as the view as well as
        // the handleResponse context.
        this.view = activity;
        this.requestClient = new JsonRequesterImpl();
    }

    /**
     * 提交店员任务目标异议
     */
    public void submitDoubt(long tuid, long areauid, long storeuid, int newsnum, double money, double livenessp, String textReason) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("subMonthMemberTgDoubt", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // The submitting user is always taken from the session, never from the arguments.
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Area and store ids are optional: a value of 0 or below leaves the key out, so areauid 0
        // with storeuid 12 sends only storeuid=12.
        if (areauid > 0) {
            requestData.put("areauid", areauid);
        }
        if (storeuid > 0) {
            requestData.put("storeuid", storeuid);
        }
        requestData.put("tuid", tuid);
        requestData.put("d_new_num", newsnum);
        requestData.put("d_money", money);
        requestData.put("d_livenessp", livenessp);
        // A null or blank reason omits doubtexplan entirely rather than sending an empty string.
        if (!StringUtils2.isBlank(textReason)) {
            requestData.put("doubtexplan", textReason);
        }
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleBody((String) data);
            }

            public void handleBody(String result) {
                LogUtil.info("submitMemberDoubt  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showState( "提交失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // clearState is the view's only success signal.
                        view.clearState();
                    } else {
                        view.showState(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("submitMemberDoubt  " + message);
                view.showState(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
