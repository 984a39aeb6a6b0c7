/*
 * Sends the session user, type and state to getTgDoubtList and turns the reply's items array into
 * TargetDoubtBean objects. The Activity, passed to CommonUtils.handleResponse, and the view are
 * supplied separately by the caller, so they need not be the same object. The callback maps each
 * outcome to one view call. A non-empty list goes to showTargetDoubts and an empty list to
 * showTargetError with 3. A blank body, a refused verdict, a null parse or a transport error goes
 * to showTargetError with 5.
 */
package com.zalterix.cloud.salestarget;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.target.TargetDoubtBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.doubt.TargetDoubtView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Loads target doubts filtered by type and state, and reports them through TargetDoubtView.
 */
public class TargetDoubtListPresenter {

    private JsonRequester requestClient;
    private TargetDoubtView view;
    private Activity activity;

    public TargetDoubtListPresenter(Activity activity, TargetDoubtView view) {
        this.activity = activity;
        this.view = view;
        this.requestClient = new JsonRequesterImpl();
    }


    /**
     * 异议列表
     * @param type 异议对象
     * @param state 异议状态
     */
    public void loadDoubtList(int type, int state) {
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getTgDoubtList", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        // type and state are always sent as given, with no range check or default.
        requestData.put("type", type);
        requestData.put("state", state);
        requestClient.sendRequest(RequestData.getInstance().getRequestBody(requestData.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                // The cast expects the requester to deliver a String body; any other type throws
                // ClassCastException before handleBody.
                handleBody((String) data);

            }

            public void handleBody(String result) {
                LogUtil.info("getDoubtList  " + result);
                if (StringUtils2.isBlank(result)) {
                    view.showTargetError("获取数据失败，请重试", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (CommonUtils.handleResponse(jsonObject, activity)) {
                        // The list is read from the items field only; for example, items [] gives
                        // an empty list and the message with 3, while a missing field depends on
                        // what parseList returns for null.
                        List<TargetDoubtBean> doubt = JsonUtils.parseList(jsonObject.getString("items"), TargetDoubtBean.class);
                        if (doubt != null) {
                            if (doubt.size() > 0) {
                                view.showTargetDoubts(doubt);
                            } else {
                                view.showTargetError("暂无数据", 3);
                            }
                        } else {
                            view.showTargetError("获取数据失败，请重试", 5);
                        }
                    } else {
                        view.showTargetError(CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // A transport error shows the requester's message text; errorCode is neither
                // logged nor passed on.
                LogUtil.info("getDoubtList  " + message);
                view.showTargetError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
