/*
 * Loads the list of doubt classes for the current user and hands it to TargetDoubtListActivity,
 * which serves as both the context and the view. loadDoubtClassList sends a request carrying only
 * the session fields and useruid. The callback parses the reply's items array into
 * TargetDoubtListBean objects. Results split three ways: a non-empty list goes to
 * showTargetDoubtList, an empty list to showListError with 3, and every other failure, including
 * transport errors, to showListError with 5.
 */
package com.zalterix.cloud.salestarget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.target.TargetDoubtListActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.target.TargetDoubtListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.TargetDoubtListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class TargetDoubtClassPresenter {

    private JsonRequester requestClient;
    private TargetDoubtListView view;
    private TargetDoubtListActivity activity;

    public TargetDoubtClassPresenter(TargetDoubtListActivity activity) {
        this.activity = activity;
        // The activity must implement TargetDoubtListView, because it is stored as the view too.
        this.view = activity;
        this.requestClient = new JsonRequesterImpl();
    }


    /**
     * 异议分类
     */
    public void loadDoubtClassList() {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getTgDoubtClassList", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // No paging or filter keys are added; the request differs from the common one only by
        // useruid.
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // The cast expects a String body and throws ClassCastException for any other type.
                handleBody((String) data);

            }

            public void handleBody(String result) {

                LogUtil.info("getTargetDoubtList  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showListError("获取数据失败，请重试", 5);
                } else {
                    // A body that is not JSON makes fastjson throw here, before any view call.
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject,activity)) {
                        // Only the items field is parsed; if parseList yields null for it, the
                        // retry text with 5 is shown.
                        List<TargetDoubtListBean> doubt = JsonUtils.parseList(jsonObject.getString("items"), TargetDoubtListBean.class);
                        if (doubt != null) {
                            // An empty array counts as a valid answer and is reported with 3,
                            // distinct from the 5 used for every failure.
                            if (doubt.size() > 0) {
                                view.showTargetDoubtList(doubt);
                            } else {
                                view.showListError("暂无数据", 3);
                            }
                        } else {
                            view.showListError("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showListError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {

                LogUtil.info("getTargetDoubtList  " + message);
                view.showListError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
