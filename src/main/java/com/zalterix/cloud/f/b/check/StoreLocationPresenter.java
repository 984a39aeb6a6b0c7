/*
 * Reads store information from a caller-built request and saves a store's coordinates, reporting
 * both to a LocationCallback. Each method sends its request through the presenter's JsonRequester
 * and returns a message or the raw reply without parsing. Each request uses its own view methods.
 */
package com.zalterix.cloud.f.b.check;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.LocationCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;

public class StoreLocationPresenter {
    private LocationCallback view;
    private JsonRequester network;

    public StoreLocationPresenter(LocationCallback view) {
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * A blank reply or transport error gives a message on onSuccess, and the raw reply goes to
     * onError.
     */
    public void loadStoreInfo(String requestData) {
        network.sendRequest(RequestData.getInstance().getRequestBody(requestData), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onSuccess("加载失败");
                } else {
                    view.onError(json);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onSuccess("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The request carries only the common header, storeuid and the two coordinates, with no user
     * id. The coordinates are captured and returned with the reply through onLocation, so the view
     * receives exactly the position it sent.
     */
    public void setStoreLocation(long storeUid, double longitude, double latitude) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("setStoreLocation",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                if (StringUtils2.isBlank((CharSequence) json)) {
                    // A blank reply or transport error is reported through onWarning, which keeps
                    // save failures apart from load failures.
                    view.onWarning("设置失败，请重试");
                } else {
                    view.onLocation(json, longitude, latitude);
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onWarning("" + error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
