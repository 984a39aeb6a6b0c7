/*
 * Loads one page of notifications for a type group with "getNotifications", sending the current
 * user's useruid, the page index and a fixed page size of 15. Each accepted item is copied field
 * by field into a NotificationBean, and its "payload" text is parsed into a Map. The page index is
 * passed back with the list in showNotifyList and on its own in onNotifyStatus when the requester
 * calls onFinish. Transport errors, blank bodies and rejected replies go to showNotifyMessage with
 * code 5. The Activity is supplied per call and used only by CommonUtils.handleResponse.
 */
package com.zalterix.cloud.net.user;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.NotifyListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息列表加载
 */

public class NotificationListFetcher {

    private NotifyListCallback view;
    private JsonRequester requester;

    public NotificationListFetcher(NotifyListCallback view) {
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * pageIndex is captured by the anonymous callback, so it must stay effectively final and must
     * not be reassigned in this method. Page 2, for example, asks the server for items 16 to 30
     * only if the server numbers pages from 1 with size 15.
     */
    public void fetchNotifications(Activity activity, int pageIndex, int typeGroup){
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getNotifications", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("typegroup", typeGroup);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 15);
        requester.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResponse((String) result);
            }

            @Override
            public void onError(int i, String msg) {
                LogUtil.info("getNotificationsList  " + msg);
                view.showNotifyMessage(msg, 5);
            }

            @Override
            public void onFinish() {
                // Reports no outcome, only the page index that was requested. This runs whenever
                // the requester invokes onFinish, independently of onError and onResponse.
                view.onNotifyStatus(pageIndex);
            }



            public void onResponse(String response) {
                LogUtil.info("getNotificationsList  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showNotifyMessage("获取数据失败，请重试", 5);
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(response);
                boolean success = CommonUtils.handleResponse(jsonObj, activity);
                if (success) {
                    // Items are built by hand rather than mapped whole so that "payload" can be
                    // read as text and parsed again into a Map before it is stored on the bean.
                    List<NotificationBean> infos = new ArrayList<>();
                    JSONArray array = jsonObj.getJSONArray("items");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        NotificationBean info = new NotificationBean();
                        // The payload is parsed as a raw Map, so its keys and values keep whatever
                        // types the JSON parser produces.
                        Map payloadMap = JSONObject.parseObject(obj.getString("payload"), Map.class);
                        info.setCreatetime(obj.getString("createtime"));
                        info.setIsread(obj.getInteger("isread"));
                        info.setNuid(obj.getLong("nuid"));
                        info.setTitle(obj.getString("title"));
                        info.setType(obj.getInteger("type"));
                        info.setReadtime(obj.getString("readtime"));
                        info.setPayload(payloadMap);
                        infos.add(info);
                    }
                    if (infos != null) {
                        // The list and the page index are delivered together, so the view can tell
                        // which page the entries belong to.
                        view.showNotifyList(infos, pageIndex);
                    } else {
                        view.showNotifyMessage("获取数据失败，请重试", 5);
                    }
                } else {
                    view.showNotifyMessage(CommonUtils.getErrorMessage(jsonObj), 5);
                }
            }
        });
    }

}
