/*
 * Loads the work group list for the signed-in user and passes it to a GroupListCallback. It takes
 * no arguments: the user id comes from UserStore at call time, along with the code and token used
 * for the common request data. The items array of an accepted reply is mapped to GroupListBean
 * objects. A non-empty list goes to onGroupList, an empty or null list goes to onError with code
 * 3, and every other failure goes to onError with code 5.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.GroupListCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class WorkGroupListPresenter {
    private Activity activity;
    private GroupListCallback view;
    private JsonRequester requester;

    public WorkGroupListPresenter(Activity activity, GroupListCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    public void loadWorkGroups(){
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getWorkGroupList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // UserStore.getCurrentUser() is called three times while the request is built, so a
        // current user must be present when loadWorkGroups runs.
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("GroupListPresenter " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("获取数据失败", 5);
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        List<GroupListBean> mList = JsonUtils.parseList(json.getString("items"), GroupListBean.class);
                        // For example, an accepted reply with an empty items array gives the
                        // no-data message with code 3, while a blank body gives code 5.
                        if (mList != null && mList.size() > 0) {
                            view.onGroupList(mList);
                        } else {
                            view.onError("暂无数据", 3);
                        }
                    } else {
                        view.onError(CommonUtils.getErrorMessage(json), 5);
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("GroupListPresenter " + message);
                // The empty-string prefix turns a null message into the text "null", and the
                // status is dropped in favour of code 5.
                view.onError("" + message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
