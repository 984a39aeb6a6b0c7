/*
 * Loads a monthly target detail through a server method chosen by the caller and parses the reply
 * into a class chosen by the caller. The type parameter T ties the Class passed to
 * loadTargetDetail to the object later handed to DoubtDetailView.showDoubtDetail, so one presenter
 * can serve several detail screens. The request carries the session user plus optional area and
 * store ids. The callback reports a blank body, a refused verdict, a null parse or a transport
 * error through showDetailError with 5.
 */
package com.zalterix.cloud.salestarget;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class SalesTargetDetailPresenter<T> {

    private JsonRequester requestClient;
    private DoubtDetailView view;
    private Activity activity;

    public SalesTargetDetailPresenter(Activity activity, DoubtDetailView view) {
        this.activity = activity;
        this.view = view;
        this.requestClient = new JsonRequesterImpl();
    }

    /**
     * 月销售任务目标
     */
    public void loadTargetDetail(String method, long area_uid, long store_uid, final Class<T> tClass) {
        // method becomes the request's method name unchanged; nothing checks that it names a
        // detail endpoint.
        JSONObject requestData = RequestData.getInstance().getCommRequestData(method, UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Ids of 0 or below are left out, so passing 0 for both sends useruid as the only filter.
        if (area_uid > 0) {
            requestData.put("areauid", area_uid);
        }
        if (store_uid > 0) {
            requestData.put("storeuid", store_uid);
        }
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // The cast expects a String body and throws ClassCastException otherwise.
                handleBody((String) data);

            }

            public void handleBody(String result) {

                LogUtil.info("getSalesTargetDetail  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showDetailError( "获取数据失败，请重试",5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                         // tClass must match the shape of the whole body, since no nested key is
                         // extracted; a null result falls back to the fixed retry text.
                         T doubtItem = JsonUtils.parseObject(result, tClass);
                        if (doubtItem != null) {
                            view.showDoubtDetail( doubtItem);
                        } else {
                            view.showDetailError( "获取数据失败，请重试",5);
                        }
                    } else {
                        view.showDetailError( CommonUtils.getErrorMessage(jsonObject),5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                LogUtil.info("getSalesTargetDetail  " + message);
                view.showDetailError( message,5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
