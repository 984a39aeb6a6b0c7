/*
 * Loads the current day's Kq data for one store and shows it in a StoreDayKqView. load sends the
 * store uid with the common fields. The callback rejects a blank body, lets
 * CommonUtils.handleResponse check the parsed JSON, then maps the whole response text onto a
 * StoreDayKqDataBean. Each failure reaches the view as a code 5 notice.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.StoreDayKqDataBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.StoreDayKqView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreDayKqLoader {

    private Activity activity;
    private StoreDayKqView view;
    private JsonRequester requester;

    public StoreDayKqLoader(Activity activity, StoreDayKqView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }


    public void load(long storeUid) {

        // No user uid is added, unlike the wage loaders; the store is picked by storeUid, while
        // enCode and token still come from the current user.
        JSONObject json = RequestData.getInstance().getCommRequestData("getStoreThisDayKqData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("storeuid", storeUid);

        this.requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showStoreDayKqNotice(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String result) {
                LogUtil.info("getStoreMonthKqData--->" + result);
                // A blank body is reported before any parsing is tried.
                if (StringUtils2.isBlank(result)) {
                    view.showStoreDayKqNotice(5, "获取数据失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The full response string, not a sub-object, is mapped onto the bean; the
                        // JSONObject parsed above serves the handleResponse check and the error
                        // message.
                        StoreDayKqDataBean bean = JsonUtils.parseObject(result, StoreDayKqDataBean.class);
                        // A null bean from JsonUtils.parseObject gets the same retry text as a
                        // blank body.
                        if (bean != null) {
                            view.showData(bean);
                        } else
                            view.showStoreDayKqNotice(5, "获取数据失败，请重试");
                    } else {
                        view.showStoreDayKqNotice(5, CommonUtils.getErrorMessage(json));
                    }
                }
            }
        });
    }



}
