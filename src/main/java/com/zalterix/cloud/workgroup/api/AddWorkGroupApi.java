/*
 * Creates a work group in a store, with an optional first member list, and reports the outcome to
 * a GroupView. The request adds storeuid and groupname to the common request data, plus users when
 * that array is non-empty. The reply must be non-blank and pass CommonUtils.handleResponse to
 * count as success. Transport errors and rejected replies are both logged and then shown as
 * messages.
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
import com.zalterix.cloud.callback.staff.group.GroupView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class AddWorkGroupApi {

    private JsonRequester   requester;
    private Activity        activity;
    private GroupView       view;

    public AddWorkGroupApi(Activity activity, GroupView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * users must not be null, because its size is read before the request is sent. An empty array
     * leaves the users key out of the request entirely.
     */
    public void addGroup(long storeUid, String name, JSONArray users) {
        String api = "addWorkGroup";
        JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        object.put("storeuid", storeUid);
        object.put("groupname", name);
        if (users.size() > 0) {
            object.put("users", users);
        }
        requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResult((String) response);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors are logged with the same prefix as replies, so both appear
                // under one tag in the log.
                LogUtil.info("addGroup " + error);
                view.showMessage(error);
            }

            public void onResult(String response) {
                LogUtil.info("addGroup " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("添加失败，请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // A successful add returns no group data, and the view is only told to
                        // stop loading.
                        view.hideLoading();
                    } else {
                        view.showMessage(CommonUtils.getErrorMessage(jsonObject));
                    }

                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
