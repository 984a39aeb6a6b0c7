/*
 * Builds a sales-target list request for the current user, sends it through a JsonRequesterImpl,
 * and routes the reply to a DoubtListView. On success the view gets the parsed item list; the
 * other handled outcomes give it a message with a numeric code. The class is generic, so the
 * caller picks the element type by passing its Class. The caller also supplies the request method
 * name. Each load call creates its own anonymous callback, and the presenter keeps no per-request
 * state.
 */
package com.zalterix.cloud.salestarget;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class SalesTargetPresenter<T> {

    private JsonRequester requester;
    private Activity activity;
    private DoubtListView view;


    public SalesTargetPresenter(Activity activity, DoubtListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * methodName becomes the request's method through getCommRequestData. cls must match the shape
     * of each element under "items", since it is handed straight to JsonUtils.parseList.
     */
    public void loadSalesTargets(String methodName, long areaUid, final Class<T> cls){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(methodName, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // An areaUid of 0 or below leaves areauid out of the body, so no area id is sent at all.
        // For example, 12 adds "areauid":12, while 0 adds nothing.
        if (areaUid > 0)
            jsonObject.put("areauid", areaUid);
        LogUtil.info("getSalesTargetList--->" + jsonObject.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.info("getSalesTargetList  " + message);
                view.showDoubtListError(message, 5);
            }

            @Override
            public void onFinish() {

            }

            // A blank reply, a null parse result and a rejected response each report an error with
            // code 5. Only a list that parsed but has no elements uses code 3, which keeps an
            // empty result apart from a failed one.
            public void handleSuccess(String response) {
                LogUtil.info("getSalesTargetList--->" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showDoubtListError("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                // The activity is passed here, which is why the presenter keeps it. When
                // handleResponse rejects the object, the text shown comes from
                // CommonUtils.getErrorMessage on the same parsed reply.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<T> datas = JsonUtils.parseList(jsonObject.getString("items"), cls);
                    if (datas != null) {
                        if (datas.size() > 0) {
                            view.showDoubtList(datas);
                        } else {
                            view.showDoubtListError("\u6682\u65e0\u6570\u636e", 3);
                        }

                    } else {
                        view.showDoubtListError("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 5);
                    }
                } else {
                    view.showDoubtListError(CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }
}
