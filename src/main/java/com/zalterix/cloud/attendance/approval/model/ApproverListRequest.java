/*
 * Loads the list of approvers for a given user and hands it to an EmployeeListView. The request
 * carries the current user's code and token but the uid passed in by the caller. The reply falls
 * into one of four cases: a blank reply, a rejected response, an empty or unparseable list, or a
 * non-empty list, and only the last reaches showEmployeeList.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.approval.EmployeeListView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Description：获取审批人列表网络请求
 **/
public class ApproverListRequest {
    /**
     * Context for CommonUtils.handleResponse only; every outcome is reported through view.
     */
    private Activity activity;
    private EmployeeListView view;
    private JsonRequester apiClient;

    public ApproverListRequest(Activity activity, EmployeeListView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    public void loadApproverList(long userUid) {
        JSONObject data = RequestData.getInstance().getCommRequestData("getCheckManList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // Uses the userUid argument, not the current user's uid, while authentication still comes
        // from the current user.
        data.put("useruid", userUid);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("getApproverList  " + s);
                // A blank reply is caught before JSON parsing and reported with code 5.
                if (StringUtils2.isBlank(s)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        //解析数据封装
                        List<EmployeeListBean> beanList = JsonUtils.parseList(jsonObject.getString("items"), EmployeeListBean.class);
                        // Unlike ApprovalListRequest, an empty list is not passed on. Null and
                        // empty both end in the code 3 "暂无数据" message, so showEmployeeList always
                        // gets at least one item.
                        if (beanList != null && beanList.size() > 0) {
                            view.showEmployeeList(beanList);
                        } else {
                            view.showMessageWithCode("暂无数据", 3);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("getApproverList  " + message);
                // Transport errors are logged and shown with code 5, as for a rejected response.
                view.showMessageWithCode(message, 5);
            }
        });
    }
}
