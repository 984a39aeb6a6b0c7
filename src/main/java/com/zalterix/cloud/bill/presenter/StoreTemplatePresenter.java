/*
 * Fetches the templates of one store for a TemplateListCallback. loadStoreTemplates sends a
 * getStoreObt request built from the current user's code, token and Luseruid, and parses the items
 * array of the reply into TemplateBean objects. Success is judged by CommonUtils.isSuccess alone,
 * without an Activity.
 */
package com.zalterix.cloud.bill.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.TemplateBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.bill.callback.TemplateListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class StoreTemplatePresenter {
    private TemplateListCallback view;
    private JsonRequester network;

    public StoreTemplatePresenter(TemplateListCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * A list, even an empty one, is reported through onTemplateList. Only a null parse result
     * becomes the no-data error with code 3, and every other failure uses code 5.
     */
    public void loadStoreTemplates(int storeUid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreObt",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("storeuid", storeUid);
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (CommonUtils.isSuccess(jsonObject)) {
                        List<TemplateBean> templates = JsonUtils.parseList(jsonObject.getString("items"), TemplateBean.class);
                        if (templates != null) {
                            view.onTemplateList(templates);
                        } else {
                            view.onError("暂无数据", 3);
                        }
                    } else {
                        // The empty-string prefix turns a null error message into the text null.
                        view.onError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                view.onError("" + message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
