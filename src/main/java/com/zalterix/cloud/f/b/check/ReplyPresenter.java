/*
 * Posts a reply with text and optional pictures for the current user, and tells an ItemCallback
 * whether it was accepted. addReply builds the addReply request from the current user's code,
 * token and useruid and sends it. CommonUtils.handleResponse, given the Activity, judges the
 * parsed reply: success ends in view.onFinish, and anything else ends in onError with the
 * extracted message.
 */
package com.zalterix.cloud.f.b.check;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.ItemCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class ReplyPresenter {
    private ItemCallback view;
    private JsonRequester network;
    private Activity activity;

    public ReplyPresenter(Activity activity, ItemCallback view) {
        this.activity = activity;
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * orderUid and noticeUid are sent as ruid and itemuid. files must not be null because its size
     * is read; an empty array leaves pics out of the request entirely.
     */
    public void addReply(long orderUid, long noticeUid, String description, JSONArray files) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("addReply",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("ruid", orderUid);
        jsonObject.put("itemuid", noticeUid);
        jsonObject.put("content", description);
        if (files.size() > 0) {
            jsonObject.put("pics", files);
        }
        LogUtil.info("submitReplyContent--->" + jsonObject.toString());
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("submitReplyContent--->" + json);
                JSONObject jsonObject = JSON.parseObject(json);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // Success is reported through the view's onFinish, while this callback's own
                    // onFinish does nothing.
                    view.onFinish();
                } else
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
            }

            @Override
            public void onError(int code, String error) {
                view.onError(error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
