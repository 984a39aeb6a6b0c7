/*
 * Reports a payload-free finish, a raw fastjson JSONObject, a franchisee bean, and errors with or
 * without a code.
 */
package com.zalterix.cloud.bill.callback;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.FranchiseeBean;
import com.zalterix.cloud.bean.bill.ResonBean;

import java.util.List;

public interface BillDetailViewCallback {
    void onFinish();

    void onJson(JSONObject resultJson);

    void onError(String errorMsg);
    void onCodeError(String errorMsg, int errorCode);

    void onFranchisee(FranchiseeBean franchisee);

    /**
     * A nested listener in which reason beans arrive with an index, the bill item list and one
     * item.
     */
    interface ReasonCallback {
        void onReasons(List<ResonBean> reasonList, int indexPosition, List<BillDetailBean.BillItemsBean> billItems, BillDetailBean.BillItemsBean billItem);
        void onError(String errorMsg);
    }
}
