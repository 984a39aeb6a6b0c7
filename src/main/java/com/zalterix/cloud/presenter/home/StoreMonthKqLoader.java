/*
 * Loads month Kq data for one store and shows it in a StoreMonthKqView. The callback first checks
 * for a blank body, then lets CommonUtils.handleResponse check the parsed JSON, then maps the
 * whole response onto a StoreThisMonthKqDataBean. The month argument is optional, and each failure
 * becomes a code 5 notice.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.StoreThisMonthKqDataBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.StoreMonthKqView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreMonthKqLoader {

    private Activity activity;
    private StoreMonthKqView view;
    private JsonRequester requester;

    public StoreMonthKqLoader(Activity activity, StoreMonthKqView view) {
        this.activity = activity;
        this.view = view;
        this.requester = new JsonRequesterImpl();
    }


    /**
     * storeUid is always sent; month may be null or blank.
     */
    public void load(long storeUid, String month) {

        JSONObject json = RequestData.getInstance().getCommRequestData("getStoreThisMonthKqData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("storeuid", storeUid);
        // A null or blank month leaves the month field out of the request instead of sending an
        // empty value, so only the store uid and the common fields go out.
        if (!StringUtils2.isBlank(month))
            json.put("month", month);

        this.requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showNotice(5, errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String result) {
                LogUtil.info("getStoreMonthKqData--->" + result);
                if (StringUtils2.isBlank(result)) {
                    view.showNotice(5, "获取数据失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The whole body is parsed into the bean; the JSONObject above is used
                        // only for the response check and the error message.
                        StoreThisMonthKqDataBean bean = JsonUtils.parseObject(result, StoreThisMonthKqDataBean.class);
                        // A null bean gets the same retry notice as a blank body.
                        if (bean != null) {
                            view.showData(bean);
                        } else
                            view.showNotice(5, "获取数据失败，请重试");
                    } else {
                        view.showNotice(5, CommonUtils.getErrorMessage(json));
                    }
                }
            }
        });
    }



}
