/*
 * Reads and writes a store's scheduling rules through two separate requests that share one
 * SchedulingRuleCallback and one JsonRequesterImpl. loadScheduleRule sends getStoreScheduleRule
 * with the store id and maps the reply's items array to SchedulingRuleBean objects.
 * saveScheduleRule sends setStoreScheduleRule with the store id and the caller's rule array. Both
 * parse the reply, let CommonUtils.handleResponse judge success, and use getErrorMessage for the
 * server's text when it fails. Nothing orders the two calls or keeps state between them, so each
 * reply is handled on its own.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

//店铺排班规则表 
public class SchedulingRulePresenter {
    private Activity activity;
    private SchedulingRuleCallback view;
    private JsonRequester requester;

    public SchedulingRulePresenter(Activity activity, SchedulingRuleCallback view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    //获取店铺排班规则
    public void loadScheduleRule(long storeUid) {
        // Loading reports failures through onScheduleRuleLoadError with a code. Saving uses onScheduleRuleSaveError without
        // one, so a view running both can tell which call failed.
        JSONObject data = RequestData.getInstance().
                getCommRequestData("getStoreScheduleRule", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // Only the store id is added, and no date range is sent for the rules.
        data.put("storeuid", storeUid);
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("SchedulingRulePresenter   " + response);
                if (StringUtils2.isBlank(response)) {
                    view.onScheduleRuleLoadError("获取数据失败,请重试", 5);
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The rules come from the items field of the reply, not the whole body.
                        List<SchedulingRuleBean> mList = JsonUtils.parseList(json.getString("items"), SchedulingRuleBean.class);
                        // An empty list never reaches onSchedulingRules. It goes to the load error
                        // callback with code 3, while blank bodies, rejected responses and
                        // transport errors use code 5.
                        if (mList != null && mList.size() > 0) {
                            view.onSchedulingRules(mList);
                        } else {
                            view.onScheduleRuleLoadError("暂无数据", 3);
                        }
                    } else {
                        view.onScheduleRuleLoadError(CommonUtils.getErrorMessage(json), 5);
                    }
                }

            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("SchedulingRulePresenter  " + message);
                view.onScheduleRuleLoadError(message, 5);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //保存店铺排班规则
    public void saveScheduleRule(JSONArray items, long storeId) {
        JSONObject data = RequestData.getInstance().
                getCommRequestData("setStoreScheduleRule", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        data.put("storeuid", storeId);
        // items is added with no null or size check, so whatever array the caller passes is
        // posted, unlike AutoSchedulePresenter, which leaves an empty array out.
        data.put("items", items);
        requester.sendRequest(RequestData.getInstance().getRequestBody(data.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBody((String) response);
            }

            public void handleBody(String response) {
                LogUtil.info("SchedulingRulePresenter  " + response);
                if (StringUtils2.isBlank(response)) {
                    // A blank body counts as a failed save even though a successful save reads
                    // nothing from the reply.
                    view.onScheduleRuleSaveError("提交失败，请重试");
                } else {
                    JSONObject json = JSON.parseObject(response);
                    if (CommonUtils.handleResponse(json, activity)) {
                        // The reply body is not read beyond the success check.
                        view.onScheduleRuleSaved();
                    } else {
                        view.onScheduleRuleSaveError(CommonUtils.getErrorMessage(json));
                    }
                }
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.info("SchedulingRulePresenter  " + message);
                // The requester's status is dropped and its message is forwarded as the save
                // error.
                view.onScheduleRuleSaveError(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
