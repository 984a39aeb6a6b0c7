/*
 * Fetches one sales target doubt by id and gives the activity either a parsed
 * SalesTargetDoubtDetailBean or an error text. loadSalesDoubtDetail adds the id to the
 * session-signed common request, logs it, and sends it through a JsonRequesterImpl. The callback's
 * handleBody checks for a blank body, then the server verdict via CommonUtils.handleResponse, then
 * whether the bean parsed, and stops at the first failure. Each of those failures, and any
 * transport error, is reported through showSalesDoubtError with 5.
 */
package com.zalterix.cloud.salestarget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.target.SalesTargetDoubtHandleActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.target.SalesTargetDoubtDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.SalesDoubtDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SalesDoubtHandlePresenter {

    private JsonRequester requestClient;
    private SalesDoubtDetailView view;
    private SalesTargetDoubtHandleActivity activity;

    public SalesDoubtHandlePresenter(SalesTargetDoubtHandleActivity activity) {
        this.activity = activity;
        // Assigning the activity to the view field compiles only because it implements
        // SalesDoubtDetailView; it also serves as the handleResponse context.
        this.view = activity;
        this.requestClient = new JsonRequesterImpl();
    }

    public void loadSalesDoubtDetail(long id) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getMonthSalesTgDoubtDetail", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("id", id);
        // The full outgoing request is logged under the same tag as the reply and error lines, so
        // request and response can be matched in the log.
        LogUtil.info("getSalesTargetDooubtHandle  " + requestData.toString());
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // A body that is not a String makes this cast throw ClassCastException before any
                // view call.
                handleBody((String) data);
            }

            public void handleBody(String result) {

                LogUtil.info("getSalesTargetDooubtHandle  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showSalesDoubtError("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // A refused verdict shows the server's error text; only an accepted one goes
                    // on to parse the whole body into the bean.
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        SalesTargetDoubtDetailBean doubtItem = JsonUtils.parseObject(result, SalesTargetDoubtDetailBean.class);
                        if (doubtItem != null) {
                            view.showSalesDoubtDetail(doubtItem);
                        } else {
                            view.showSalesDoubtError("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showSalesDoubtError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getSalesTargetDooubtHandle  " + message);
                view.showSalesDoubtError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
