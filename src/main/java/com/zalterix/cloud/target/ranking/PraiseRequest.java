/*
 * Sends one praise action for a user, store or area to the server and reports the outcome to a
 * TgStatusCallback. The constructor fixes the callback and activity and creates a new
 * JsonRequesterImpl. Each praise call builds a request from the current user's credentials and
 * sends it. On an accepted reply, checked by CommonUtils.handleResponse, the caller's status value
 * is handed back through onStatusChanged; each failure path ends in showMessage instead.
 */
package com.zalterix.cloud.target.ranking;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

public class PraiseRequest {

    private JsonRequester httpRequest;

    private TgStatusCallback view;

    private Activity activity;

    public PraiseRequest(Activity activity,TgStatusCallback view) {
        this.activity = activity;
        this.view = view;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * The uid goes under one of three keys chosen by type: 1 gives useruid, 2 gives storeuid, and
     * any other value gives areauid, so type 2 with uid 42 sends storeuid 42. The status argument
     * is never sent and is only echoed to the callback on success. A current user must exist in
     * UserStore, because its fields are read without a null check.
     */
    public void praise(final int type, long uid, final int status){
        JSONObject requestData = RequestData.getInstance().getCommRequestData("praiseForTg",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("puseruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("type",type);//type类型(1:用户 2:门店 3:区域)

        if(type==1){
            requestData.put("useruid",uid);
        }else if(type==2){
            requestData.put("storeuid",uid);
        }else{
            requestData.put("areauid",uid);
        }

        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                if (StringUtils2.isBlank(json)) {
                    view.showMessage("点赞失败，请重试");
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        view.onStatusChanged(status);
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(data));
                    }
                }
            }
        });

    }

}
