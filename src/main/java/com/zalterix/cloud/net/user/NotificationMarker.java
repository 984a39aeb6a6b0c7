/*
 * Marks notifications as read with "readNotification", sending the current user's useruid and one
 * {"nuid": id} object per given id. The method is static and creates a fresh requester on every
 * call, so no state is shared between calls. The callback's onRefresh runs only when a non-blank
 * reply passes CommonUtils.isSuccess. Errors and rejections are only logged, and no Activity is
 * involved.
 */
package com.zalterix.cloud.net.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 批量标记消息已读
 */

public class NotificationMarker {

    /**
     * For example, passing ids 7 and 9 sends "items":[{"nuid":7},{"nuid":9}]. Calling with no ids
     * omits the "items" key entirely but still sends the request. callback is final because the
     * anonymous ApiCallback captures it.
     */
    public static void markNotificationsRead(final NotifyRefreshCallback callback, long... nuids) {
        JsonRequester requester = new JsonRequesterImpl();
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("readNotification", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        if (nuids.length > 0) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < nuids.length; i++) {
                JSONObject json = new JSONObject();
                json.put("nuid", nuids[i]);
                array.add(json);
            }
            params.put("items", array);
        }
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                LogUtil.info("readNotification--->" + msg);
            }

            @Override
            public void onFinish() {

            }


            // A blank or unsuccessful reply leaves the callback uncalled, so the caller gets no
            // signal on failure.
            public void onResponse(String response) {
                LogUtil.info("readNotification--->" + response);
                if (!StringUtils2.isBlank(response)) {
                    JSONObject jsonObj = JSONObject.parseObject(response);
                    if (CommonUtils.isSuccess(jsonObj)) {
                        callback.onRefresh();
                    }
                }
            }
        });
    }
}
