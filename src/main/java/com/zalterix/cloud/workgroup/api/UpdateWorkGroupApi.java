/*
 * Changes the name or member list of an existing work group and reports to a GroupActionView. Only
 * groupuid is required. groupname is added only when it is not blank, and users only when the
 * array is non-null and non-empty, so one call can change either without the other. The reply must
 * be non-blank and pass CommonUtils.handleResponse. Success calls refresh, and every failure goes
 * to showResult.
 */
package com.zalterix.cloud.workgroup.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.staff.group.GroupActionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class UpdateWorkGroupApi {
    private JsonRequester requester;
    private Activity      activity;
    private GroupActionView view;

    public UpdateWorkGroupApi(Activity activity, GroupActionView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    public void modifyGroup(long groupUid, String groupName, JSONArray users) {
        String api = "updateWorkGroup";
        JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("groupuid", groupUid);
        // A blank name is left out of the request instead of being sent.
        if (!StringUtils2.isBlank(groupName)){
            object.put("groupname", groupName);
        }
        // Unlike the add call, a null users array is accepted here and simply left out.
        if (users != null && users.size() > 0) {
            object.put("users", users);
        }
        requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResult((String) response);
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.info("modifyGroup  " + error);
                view.showResult(error);
            }

            public void onResult(String response) {
                LogUtil.info("modifyGroup  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showResult("修改失败，请重试");

                } else {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // On success the view refreshes instead of showing a message, and the
                        // reply body is not read any further.
                        view.refresh();
                    } else {
                        view.showResult(CommonUtils.getErrorMessage(jsonObject));
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
