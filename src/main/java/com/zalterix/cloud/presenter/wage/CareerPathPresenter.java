/*
 * Requests the current user's career path data with the getMyUserUsages action, filtered by that
 * user's own useruid, and passes the parsed CareerPathBean to a CareerPathView. The reply is
 * checked with CommonUtils.handleResponse against the given activity before mapping; transport
 * errors, rejected replies and null parses all reach showPathError with code 5.
 */
package com.zalterix.cloud.presenter.wage;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.wage.CareerPathBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.wage.CareerPathView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * 职业通道
 */

public class CareerPathPresenter {

    private JsonRequester model;
    private CareerPathView view;
    private Activity activity;

    /**
     * Activity and view are passed separately, so the view need not be the activity itself.
     */
    public CareerPathPresenter(Activity activity, CareerPathView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    public void loadCareerPath() {

        JSONObject paramObject = RequestData.getInstance().getCommRequestData("getMyUserUsages", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The uid comes from the session rather than a parameter, so this only ever loads the
        // logged-in user's own path.
        paramObject.put("useruid", UserStore.getCurrentUser().getUseruid());

        model.sendRequest(RequestData.getInstance().getRequestBody(paramObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object value) {
                handleSuccess((String) value);
            }

            @Override
            public void onError(int code, String message) {
                view.showPathError(5, message);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {

                // Logged under the label getCareerPath while the request action is
                // getMyUserUsages; search logs by this label.
                LogUtil.info("getCareerPath--->" + response);

                JSONObject responseObject = JSON.parseObject(response);

                if (CommonUtils.handleResponse(responseObject, activity)) {

                    // The full body, not a nested field, is mapped onto CareerPathBean.
                    CareerPathBean careerPathBean = JsonUtils.parseObject(response, CareerPathBean.class);

                    if (careerPathBean != null) {
                        view.showCareerPath(careerPathBean);
                    } else {
                        view.showPathError(5, "获取数据失败");
                    }

                } else {
                    view.showPathError(5, CommonUtils.getErrorMessage(responseObject));
                }
            }


        });
    }
}
