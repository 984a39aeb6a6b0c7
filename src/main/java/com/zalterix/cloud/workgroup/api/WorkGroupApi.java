/*
 * Lists work groups, deletes a group and moves a member from one group to another, all reporting
 * to one GroupListView. Each call builds a request from RequestData's common fields and the
 * current user's code and token, adds its own uids, and sends it through the JsonRequesterImpl
 * made in the constructor. Every reply is checked for a blank body and then through
 * CommonUtils.handleResponse with the stored activity before any view method runs. The list call
 * renders GroupListBean items. The delete and move calls return no data and only change what the
 * view does next.
 */
package com.zalterix.cloud.workgroup.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.staff.group.GroupListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class WorkGroupApi {

    private JsonRequester   requester;
    private Activity        activity;
    private GroupListView   view;

    public WorkGroupApi(Activity activity, GroupListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    public void getGroupList() {
        String api = "getWorkGroupList";
        JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // The group list is scoped by the current user's uid from UserStore rather than by a
        // store.
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResult((String) response);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors of the list call go through showError with 5, the same as the
                // blank and rejected cases.
                LogUtil.info("getGroupList " + error);
                view.showError("" + error, 5);
            }

            public void onResult(String response) {
                LogUtil.info("getGroupList " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showError("获取数据失败", 5);

                } else {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // Null and empty lists both end at the empty-data message with 3, while
                        // failures use 5.
                        List<GroupListBean> list = JsonUtils.parseList(jsonObject.getString("items"), GroupListBean.class);
                        if (list != null && list.size() > 0) {
                            view.showGroups(list);
                        } else {
                            view.showError("暂无数据", 3);
                        }
                    } else {
                        view.showError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }

                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    public void deleteGroup(long groupUid) {
        String api = "deleteWorkGroup";
        JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // Only the group uid identifies which group to delete.
        object.put("groupuid", groupUid);
        requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResult((String) response);
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.info("deleteGroup " + error);
                view.showMessage(error);
            }

            public void onResult(String response) {
                LogUtil.info("deleteGroup " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMessage("删除失败");

                } else {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // A successful delete only calls hideLoading, and the list is not reloaded
                        // here.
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

    /**
     * 将员工从一个工作组移动到另一个工作组
     *
     * @param fromGroupuid
     * @param useruid
     * @param toGroupUid
     */
    public void moveGroupUser(long fromGroupuid, long useruid, long toGroupUid) {
        // The source group is sent as groupuid and the destination as togroupuid, with the moved
        // user's uid between them.
        String api = "moveWorkGroupUser";
        JSONObject object = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        object.put("groupuid", fromGroupuid);
        object.put("useruid", useruid);
        object.put("togroupuid", toGroupUid);
        requester.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                onResult((String) response);
            }

            @Override
            public void onError(int code, String error) {
                // Transport errors and blank replies of a move go to showDeleteResult, while a
                // reply the server rejects goes to showMessage. A failed move can therefore reach
                // the view through either method.
                view.showDeleteResult(error);
            }

            public void onResult(String response) {
                if (StringUtils2.isBlank(response)) {
                    view.showDeleteResult("移动失败,请重试");
                } else {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // A successful move calls refreshGroupList, not hideLoading as the other two calls
                        // do.
                        view.refreshGroupList();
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
