/*
 * Fetches one page of an approval list for the current user and hands it to an ApprovalListView.
 * The caller supplies the server method name, so one class serves different lists, while the page
 * size stays fixed at 15. handleResult separates four cases: a blank reply, a rejected response,
 * an items field that does not parse, and a good list. onFinish separately reports the requested
 * page index to the view.
 */
package com.zalterix.cloud.attendance.approval.model;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback.approval.ApprovalListView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.approval.ApprovalBean;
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
 * Description：审批列表网络请求
 **/
public class ApprovalListRequest {
    /**
     * Used only as the context for CommonUtils.handleResponse; results go to view, which here is a
     * separate object passed in by the caller.
     */
    private Activity activity;
    private ApprovalListView view;
    private JsonRequester apiClient;

    public ApprovalListRequest(Activity activity, ApprovalListView view) {
        this.activity = activity;
        this.view = view;
        apiClient = new JsonRequesterImpl();
    }

    /**
     * 获取审批列表
     */
    public void loadApprovalList(String method, int pageIndex) {
        // method is passed straight through as the envelope's command name; the user code, token
        // and uid come from the current user.
        JSONObject data = RequestData.getInstance().getCommRequestData(method, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        data.put("pageindex", pageIndex);
        // Fixed page size. pageIndex is handed back to both showApprovalList and
        // showApprovalCount, so the view learns which requested page a result belongs to.
        data.put("pagesize", 15);
        apiClient.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object s) {
                handleResult((String) s);
            }

            public void handleResult(String s) {
                LogUtil.info("getApprovalList  " + s);
                // A blank reply is caught before parsing and reported with the same message and
                // code 5 as an unparseable list.
                if (StringUtils2.isBlank(s)) {
                    view.showMessageWithCode("获取数据失败，请重试", 5);
                } else {
                    //解析数据封装
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        List<ApprovalBean> beanList = JsonUtils.parseList(jsonObject.getString("items"), ApprovalBean.class);
                        // Only a null result from parseList counts as failure; an empty but
                        // non-null list still goes to showApprovalList.
                        if (beanList != null) {
                            view.showApprovalList(beanList, pageIndex);
                        } else {
                            view.showMessageWithCode("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showMessageWithCode(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Called from onFinish rather than handleResult, so it does not depend on which
                // branch handleResult took.
                view.showApprovalCount(pageIndex);
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors are logged with the same tag as responses and shown with code
                // 5.
                LogUtil.info("getApprovalList  " + message);
                view.showMessageWithCode(message, 5);
            }
        });
    }
}
