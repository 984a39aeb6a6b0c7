/*
 * Fetches the stores chosen for a spot-check exam and shows them in a StoreListView.
 * loadSelectiveStores sends getSelectiveStoresForExam with the current user and the exam id. The
 * request is built from the current user's code and token and sent through the model made in the
 * constructor. The parsed items list is passed to showStores. Failures go to showError with code
 * 5, and an empty or missing list goes to showError with code 3.
 */
package com.zalterix.cloud.exam.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.exam.StoreListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @说明: 抽检考试
 */
public class SpotCheckExamPresenter {
    private StoreListView view;
    private Activity activity;
    private JsonRequester model;

    public SpotCheckExamPresenter(Activity activity, StoreListView view) {
        this.activity = activity;
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * 获取抽检考试，下级门店
     * @param examuid   考试id
     */
    public void loadSelectiveStores(long examuid){
        JSONObject params = RequestData.getInstance().getCommRequestData("getSelectiveStoresForExam", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("examuid", examuid);
        model.sendRequest(RequestData.getInstance().getRequestBody(params.toString()), new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                handleBody((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // "" + msg turns a null transport message into the text null rather than passing
                // null to the view.
                view.showError("" + msg, 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleBody(String body) {
                LogUtil.info("getSpotCheckExam  " + body);
                if (StringUtils2.isBlank(body)) {
                    view.showError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The stores come from the items field, read as JSON text and parsed into
                        // StoreBean objects.
                        List<StoreBean> stress = JsonUtils.parseList(jsonObject.getString("items"), StoreBean.class);
                        if (stress != null && stress.size() > 0) {
                            view.showStores(stress);
                        } else {
                            // For no stores the text is empty, and only code 3 sets this case
                            // apart from the failures, which use code 5.
                            view.showError("", 3);
                        }
                    } else {
                        // Unlike onError, the server's message is passed without the "" prefix, so
                        // if getErrorMessage returns null, null reaches the view.
                        view.showError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }
        });
    }
}
