/*
 * Loads a detail record for one store and delivers it to the StoreTargetDetailActivity that owns
 * this object, which is both the activity checked by CommonUtils.handleResponse and the
 * StoreMultiTgDetailCallback. Whatever method name the caller passes is sent with the same
 * storeuid body, and the reply is parsed into the same bean. Every failure ends in
 * showDetailMessage with code 5, whether it is a transport error, a blank body, a rejected
 * response or a failed parse.
 */
package com.zalterix.cloud.target.ranking;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.target.StoreTargetDetailActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.target.StoreMuliTgDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.target.callback.StoreMultiTgDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreMuliTgDetailRequest {

    private JsonRequester httpRequest;

    private StoreMultiTgDetailCallback view;

    private StoreTargetDetailActivity activity;

    public StoreMuliTgDetailRequest(StoreTargetDetailActivity activity) {
        this.activity = activity;
        this.view = activity;
        httpRequest = new JsonRequesterImpl();
    }

    /**
     * Only storeuid is added to the common request data; the method string decides which server
     * operation receives it.
     */
    public void loadStoreMuliTgDetail(long storeUid, String method) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData(method,
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("storeuid", storeUid);

        httpRequest.sendRequest(RequestData.getInstance()
                .getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                handleSuccess((String) t);
            }

            @Override
            public void onError(int code, String message) {
                view.showDetailMessage(message, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getStoreMuliTgDetail--->" + json);
                if (StringUtils2.isBlank(json)) {
                    view.showDetailMessage("获取数据失败，请重试",  5);
                } else {
                    JSONObject data = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(data, activity)) {
                        // The bean is parsed from the whole reply string rather than from a nested
                        // field, so its fields map onto the top-level keys of the response. This
                        // parse only runs after handleResponse has accepted the reply, and a null
                        // result counts as a failed load.
                        StoreMuliTgDetailBean bean = JsonUtils.parseObject(json,StoreMuliTgDetailBean.class);
                        if (bean != null) {
                            view.showDetail(bean);
                        } else {
                            view.showDetailMessage("获取数据失败，请重试", 5);

                        }
                    } else {
                        view.showDetailMessage(CommonUtils.getErrorMessage(data), 5);
                    }
                }
            }
        });

    }
}
