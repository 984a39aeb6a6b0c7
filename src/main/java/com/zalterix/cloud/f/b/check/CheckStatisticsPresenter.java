/*
 * Requests check statistics for the current user, optionally narrowed by type, uid and month, and
 * delivers a CheckResultBean to a CheckCallback. loadCheckStatistics builds the common request,
 * sends it, and parses the reply with fastjson. CommonUtils.handleResponse, given the Activity,
 * decides success, and the whole reply is then mapped onto the bean. Failures carry code 5, and a
 * missing bean carries code 3.
 */
package com.zalterix.cloud.f.b.check;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.misc.callback.CheckCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取数据统计
 */

public class CheckStatisticsPresenter {
    private CheckCallback view;
    private JsonRequester network;
    private Activity activity;

    public CheckStatisticsPresenter(Activity activity, CheckCallback view) {
        this.activity = activity;
        this.view = view;
        network = new JsonRequesterImpl();
    }

    /**
     * type and uid use -1 to mean not set, and month uses a blank string; each unset value leaves
     * its field out. For example, type -1, uid 42 and an empty month send only uid and useruid
     * besides the common header fields.
     */
    public void loadCheckStatistics(int type, long uid, String month) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCheckStatistics",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        if (type != -1) {
            jsonObject.put("type", type);
        }
        if (uid != -1) {
            jsonObject.put("uid", uid);
        }
        if (!StringUtils2.isBlank((CharSequence) month)) {
            jsonObject.put("month", month);
        }
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        LogUtil.info(" getCheckResult  " + jsonObject.toString());
        network.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String json) {
                LogUtil.info("getCheckResult--" + json);
                if (StringUtils2.isBlank((CharSequence) json)) {
                    view.onError("获取数据失败", 5);
                } else {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (CommonUtils.handleResponse(jsonObject,activity)) {
                        // The bean is parsed from the whole reply text, not from an items field,
                        // so its fields match the top level of the response.
                        CheckResultBean result = JsonUtils.parseObject(json, CheckResultBean.class);
                        if (result != null) {
                            // type is echoed back so the view knows which filter produced the
                            // result, including -1 when none was sent.
                            view.onCheckResult(result, type);
                        } else {
                            view.onError("暂无数据", 3);
                        }
                    } else {
                        view.onError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                view.onError("" + error, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
