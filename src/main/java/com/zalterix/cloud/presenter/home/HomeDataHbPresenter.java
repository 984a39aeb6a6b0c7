/*
 * Requests a list of HomeDataHbBean rows from a server method chosen by the caller, scoped to the
 * logged-in user, and passes them to a HomeDataView. loadHomeDataHb builds and sends the request.
 * Its callback checks the reply through CommonUtils.handleResponse before reading the items array,
 * and reports each failure through showError with 5.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

public class HomeDataHbPresenter {

    private Activity activity;

    private HomeDataView view;

    private JsonRequester model;

    public HomeDataHbPresenter(Activity activity , HomeDataView view){
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取环比数据
     * @param areaUid
     * @param storeUid
     * @param selectDate
     */
    public void loadHomeDataHb(String type,long areaUid,long storeUid,String selectDate){
        // The type argument becomes the server method name, while the code, token and useruid come
        // from the current user.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(type, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        if(areaUid > 0){
            jsonObject.put("areauid",areaUid);
        }

        if(storeUid > 0){
            jsonObject.put("storeuid",storeUid);
        }
        // selectdate is put on every call without a blank check, unlike the area and store
        // filters, which are sent only when positive.
        jsonObject.put("selectdate",selectDate);

        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                view.showError(error_msg,5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String json) {
                LogUtil.info("getHomeDataHB--->"+json);
                // The reply is parsed straight away with no blank check. Only after handleResponse
                // accepts it are the items read. A null list gives the retry message, while an
                // empty list still goes to showData.
                JSONObject jo = JSON.parseObject(json);
                if (CommonUtils.handleResponse(jo,activity)) {
                    List<HomeDataHbBean> beans = JsonUtils.parseList(jo.getString("items"), HomeDataHbBean.class);
                    if (beans != null) {
                        view.showData(beans);
                    } else {
                        view.showError("获取数据失败，请重试",5);
                    }
                }else {
                    view.showError(CommonUtils.getErrorMessage(jo),5);
                }
            }
        });
    }
}
