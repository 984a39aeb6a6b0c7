/*
 * Fetches one member target doubt by id and hands the parsed MemberTargetDoubtDetailBean, or an
 * error text, to the owning activity. loadDoubtDetail builds a request signed with the current
 * user's code and token and sends it through a JsonRequesterImpl. The anonymous callback then
 * routes the reply: transport errors go to onError, while a body goes to handleBody, which checks
 * blankness, then the server verdict, then the bean parse, in that order. Each reported failure
 * goes through showDoubtError with the same second argument, 5.
 */
package com.zalterix.cloud.salestarget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.target.MemberTargetDoubtHandleActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.target.MemberTargetDoubtDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.MemberDoubtDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class MemberDoubtHandlePresenter {

    private JsonRequester requestClient;
    private MemberDoubtDetailView view;
    private MemberTargetDoubtHandleActivity activity;

    /**
     * The activity is both the context given to CommonUtils.handleResponse and the view, so it
     * must implement MemberDoubtDetailView.
     */
    public MemberDoubtHandlePresenter(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
        this.view = activity;
        this.requestClient = new JsonRequesterImpl();
    }

    /**
     * id is sent as given, with no range check, and is the only key added to the common session
     * fields.
     */
    public void loadDoubtDetail(long id) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getMonthMemberDoubtDetail", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("id", id);
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // The cast expects the requester to deliver the body as a String; any other type
                // throws ClassCastException before handleBody runs.
                handleBody((String) data);
            }

            public void handleBody(String result) {

                LogUtil.info("getMemberTargetDoubtHandle  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showDoubtError("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Only a true verdict leads to parsing the bean; a refused reply shows the
                    // server's own error text instead.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        MemberTargetDoubtDetailBean doubtItem = JsonUtils.parseObject(result, MemberTargetDoubtDetailBean.class);
                        if (doubtItem != null) {
                            view.showMemberDoubtDetail(doubtItem);
                        } else {
                            view.showDoubtError("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showDoubtError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getMemberTargetDoubtHandle  " + message);
                view.showDoubtError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
