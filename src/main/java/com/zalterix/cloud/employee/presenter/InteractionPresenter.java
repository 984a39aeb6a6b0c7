/*
 * Loads and submits comments about one user through two independent requests, getCommentListByUser
 * and subComments, each stamped with the signed-in user's id as puseruid. Loaded replies are
 * checked with CommonUtils.handleResponse, and their items are parsed into InteractionBean objects
 * for showInteractions. Accepted submit replies end in hideLoading. Load failures go to showError
 * with code 5, and submit failures go to showMessage.
 */
package com.zalterix.cloud.employee.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.InteractionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.InteractionView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class InteractionPresenter {
    private InteractionView view;
    private JsonRequester model;
    /**
     * Passed to CommonUtils.handleResponse for both load replies and submit replies.
     */
    private Activity activity;

    public InteractionPresenter(Activity activity, InteractionView view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * useruid is sent as given, while puseruid always comes from UserStore rather than from the
     * caller.
     */
    public void loadComments(long useruid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCommentListByUser", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        jsonObject.put("puseruid", UserStore.getCurrentUser().getUseruid());

        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.info("EmployeeInteractionPresenter  " + msg);
                // Prefixing an empty string makes a null msg arrive as the text "null".
                view.showError("" + msg, 5);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                LogUtil.info("EmployeeInteractionPresenter  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showError("获取数据失败,请重试", 5);
                } else {
                    JSONObject object = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(object, activity)) {
                        List<InteractionBean> list = JsonUtils.parseList(object.getString("items"), InteractionBean.class);
                        // A null or empty list uses code 5 here, not the 3 that the clerk and
                        // ability loaders use for the same case.
                        if (list != null && list.size() > 0) {
                            view.showInteractions(list);
                        } else
                            view.showError("暂无数据", 5);
                    } else {
                        // Also prefixed with an empty string, so a null error message becomes the
                        // text "null".
                        view.showError("" + CommonUtils.getErrorMessage(object), 5);
                    }
                }
            }
        });
    }

    /**
     * items is stored in the request as the given JSONArray and is serialized along with it when
     * the body is built; remark is added only when StringUtils2 finds it non-blank.
     */
    public void submitComment(long useruid, JSONArray items, String remark) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("subComments", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", useruid);
        // puseruid comes from the session again, so each submitted comment carries the signed-in
        // user's id.
        jsonObject.put("puseruid", UserStore.getCurrentUser().getUseruid());
        if (!StringUtils2.isBlank(remark)) {
            jsonObject.put("remark", remark);
        }
        jsonObject.put("items", items);
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.info("EmployeeInteractionPresenter  " + msg);
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                LogUtil.info("EmployeeInteractionPresenter " + result);
                if (StringUtils2.isBlank(result)) {
                    // A blank reply counts as a failed submit and shows a fixed retry text.
                    view.showMessage("发布失败，请重试");
                } else {
                    JSONObject object = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(object, activity)) {
                        // An accepted submit only calls hideLoading; nothing here reloads the
                        // comment list.
                        view.hideLoading();
                    } else
                        view.showMessage(CommonUtils.getErrorMessage(object));
                }
            }
        });
    }
}
