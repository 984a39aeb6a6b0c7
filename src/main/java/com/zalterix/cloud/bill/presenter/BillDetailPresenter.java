/*
 * Fetches a bill's line items and submits allocation checks for a bill detail screen, and reports
 * the results through a BillDetailCallback. Each public method builds a common request from
 * RequestData using the current user's code and token from UserStore. It adds the user uid and its
 * own fields, then passes the serialized body to the shared JsonRequester. The anonymous
 * ApiCallback rejects a blank body, parses the text with fastjson and continues only when
 * CommonUtils.handleResponse accepts it, then routes the outcome to one view method. The two load
 * methods build the same request shape but report to different view methods:
 * onBillDetail/onCodeError for one and onBillDetailUpdated/onUpdateError for the other.
 */
package com.zalterix.cloud.bill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.bill.callback.BillDetailCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import okhttp3.RequestBody;

/**
 * @desc 单据详情...
 */

public class BillDetailPresenter {

    /**
     * Handed to CommonUtils.handleResponse with every parsed response and kept for the presenter's
     * lifetime.
     */
    private Activity activity;
    /**
     * Created once in the constructor as a JsonRequesterImpl and shared by all three requests of
     * this presenter.
     */
    private JsonRequester model;
    private BillDetailCallback view;

    public BillDetailPresenter(Activity activity, BillDetailCallback view) {
        this.activity = activity;
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    /**
     * The endpoint defaults to getBillItems. Only the exact pair billSubcase 3 with billCode 73
     * switches it to getAllocationBillItems. For example, (3, 73) selects the allocation endpoint,
     * while (3, 72) or (4, 73) stay on getBillItems. The result reaches the view only through
     * onBillDetail or onCodeError.
     */
    public void loadBillDetail(int billSubcase, int billCode, String billNo) {
        String api = "getBillItems";
        // 单据类型 3 且单据编码 73 时查询调拨单明细
        if (billSubcase == 3 && billCode == 73) {
            api = "getAllocationBillItems";
        }
        // UserStore.getCurrentUser() is read for the code, token and uid, so a current user must
        // be set before any request is built.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData(api, UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("billno", billNo);
        LogUtil.info("getBillDetail--" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to String before parsing, so the requester must
                // deliver the raw response text here.
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                // Transport errors are reported with code 5, the same code used below for blank or
                // rejected responses.
                view.onCodeError("" + error, 5);
            }

            @Override
            public void onFinish() {

            }

            // Reached only from onSuccess. A blank body stops here before fastjson is called.
            public void onResponse(String response) {
                LogUtil.info("getBillDetail--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onCodeError("获取数据失败", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                // The raw string is parsed a second time into BillDetailBean, but only when
                // handleResponse accepts the parsed object. Otherwise the server's message from
                // getErrorMessage is forwarded with code 5.
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    BillDetailBean data = JsonUtils.parseObject(response, BillDetailBean.class);
                    if (data != null) {
                        view.onBillDetail(data);
                    } else {
                        // Code 3 is used only when the response was accepted but yielded no bean,
                        // which sets it apart from the code 5 failures.
                        view.onCodeError("暂无数据", 3);
                    }
                } else {
                    view.onCodeError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }

    /**
     * Always queries getAllocationBillItems, whatever the bill's subcase. It reports through
     * onBillDetailUpdated and onUpdateError instead of the methods loadBillDetail uses, with the
     * same 5 and 3 codes.
     */
    public void loadAllocationBillDetail(String billNo) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getAllocationBillItems", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("billno", billNo);
        LogUtil.info("getBillDetail--" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                view.onUpdateError("" + error, 5);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("getBillDetail--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onUpdateError("获取数据失败", 5);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    BillDetailBean data = JsonUtils.parseObject(response, BillDetailBean.class);
                    if (data != null) {
                        view.onBillDetailUpdated(data);
                    } else {
                        view.onUpdateError("暂无数据", 3);
                    }
                } else {
                    view.onUpdateError("" + CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }

    /**
     * Posts the given items for bill buid to checkAllocationBill. A businesssId of -1 leaves
     * businessid out of the request. On success the same id, -1 included, is passed back to
     * view.onTabSelected. For example, 2 sends "businessid":2 and then calls onTabSelected(2).
     */
    public void checkAllocationBill(int buid, JSONArray array, int businesssId) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("checkAllocationBill", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getLuseruid());
        jsonObject.put("buid", buid);
        jsonObject.put("items", array);
        if (businesssId != -1) {
            jsonObject.put("businessid", businesssId);
        }
        LogUtil.info("receiptOrComplaints--" + jsonObject.toString());
        RequestBody body = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                onResponse(response);
            }

            @Override
            public void onError(int errCode, String error) {
                LogUtil.info("receiptOrComplaints--" + error);
                // Unlike the load methods, this path reports through the single-argument onError,
                // with no code.
                view.onError("" + error);
            }

            @Override
            public void onFinish() {

            }

            public void onResponse(String response) {
                LogUtil.info("receiptOrComplaints--" + response);
                if (StringUtils2.isBlank(response)) {
                    view.onError("操作失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    // No body fields are read on success; acceptance by handleResponse alone
                    // triggers the tab callback.
                    view.onTabSelected(businesssId);
                } else {
                    view.onError(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });
    }

}
