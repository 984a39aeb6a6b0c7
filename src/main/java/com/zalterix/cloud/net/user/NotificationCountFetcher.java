/*
 * Asks for unread notification counts with "getNoReadNotificationNums" for the current user's
 * useruid. On an accepted reply the "items" array is mapped to NotificationNumBean objects and
 * handed to NotifyCountCallback.showNotifyCounts. Transport errors, blank bodies, rejected replies
 * and lists that could not be parsed all go to showCountError with a message. The Activity is kept
 * only to pass to CommonUtils.handleResponse, and the requester is created once and reused.
 */
package com.zalterix.cloud.net.user;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.me.NotificationNumBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.NotifyCountCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 获取未读消息数量
 */

public class NotificationCountFetcher {

    private NotifyCountCallback view;
    private Activity activity;
    private JsonRequester requester;

    public NotificationCountFetcher(Activity activity, NotifyCountCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    public void fetchNotificationCount(){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getNoReadNotificationNums", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                view.showCountError(msg);
            }

            @Override
            public void onFinish() {

            }


            // Checks run in order: blank text, then handleResponse, then list parsing. Each step
            // short-circuits into showCountError.
            public void onResponse(String response) {
                LogUtil.info("getNotificationNum---" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showCountError("获取失败");
                    return;
                }

                JSONObject jsonObj = JSONObject.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    List<NotificationNumBean> list = JsonUtils.parseList(jsonObj.getString("items"), NotificationNumBean.class);
                    // A null parse is shown as an error with a "no unread messages" text. A
                    // non-null empty list still goes to showNotifyCounts, so the view may receive
                    // zero entries.
                    if (list != null) {
                        view.showNotifyCounts(list);
                    } else {
                        view.showCountError("暂无未读消息");
                    }
                } else {
                    // A rejected reply shows the message extracted from the same JSON object by
                    // getErrorMessage.
                    view.showCountError(CommonUtils.getErrorMessage(jsonObj));
                }
            }
        });
    }

}
