/*
 * Sends a "getCompleteTransferRule" request built from a store id, a type and a list of shifts,
 * and reports the parsed transfer list or an error message back to the activity. The activity is
 * stored twice: as the context handed to CommonUtils.handleResponse and as the
 * TransferRuleCallback view. Each shift becomes one entry of the request's "items" array through
 * ShiftItemAppender. The reply's "items" are parsed into SchedulingRuleBean.TransferBean objects.
 * No state is kept between calls beyond the activity, view and requester set in the constructor.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.zalterix.cloud.activity.attendance.scheduling.TransferRulesInfoActivity;
import com.zalterix.cloud.attendance.callback2.TransferRuleCallback;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

public class CompleteTransferRulePresenter {
    private JsonRequester model;
    private TransferRuleCallback view;
    private TransferRulesInfoActivity activity;

    /**
     * The assignment to view compiles only because TransferRulesInfoActivity is a
     * TransferRuleCallback, so results always go back to the same activity that started the
     * request.
     */
    public CompleteTransferRulePresenter(TransferRulesInfoActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();
    }


    public void loadCompleteTransferRule(long storeId, int type, List<LeaveShiftsBean> shiftItems) {
        // The common request data carries the method name plus the current user's code and token,
        // with UserStore.getCurrentUser() read once for each.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getCompleteTransferRule",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeId);
        jsonObject.put("type", type);

        JSONArray array = new JSONArray();
        // One appender fills the shared array in list order. type is passed along so that only
        // type 2 items also carry "norest". An empty shiftItems list sends an empty "items" array.
        Stream.of(shiftItems).forEach(ShiftItemAppender.of(type, array));
        jsonObject.put("items", array);
        LogUtil.info("getSystemAutoScheduleResult--->" + jsonObject.toString());
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String result) {
                LogUtil.info("getSystemAutoScheduleResult--->" + result);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Only a successful response with a non-empty list reaches onTransfers. A rejected
                // response gives the server's error message, a null parse result gives one fixed
                // message, and an empty list gives a different fixed message.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<SchedulingRuleBean.TransferBean> transferBeans = JsonUtils.parseList(jsonObject.getString("items"), SchedulingRuleBean.TransferBean.class);
                    if (transferBeans != null) {
                        if (transferBeans.size() > 0) {
                            view.onTransfers(transferBeans);
                        } else {
                            view.onError("暂无自动，请重新选择班次");
                        }
                    } else {
                        view.onError("自动排班失败，请重试");
                    }
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport failures forward only msg; the numeric code is dropped.
                view.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
