/*
 * Delivers paged store lists and template lists paired with a store bean. onStoreError also
 * returns that store along with the message and code.
 */
package com.zalterix.cloud.bill.callback;

import com.zalterix.cloud.bean.bill.BillStoreBean;
import com.zalterix.cloud.bean.bill.TemplateBean;

import java.util.List;

public interface TemplateCallback {
    void onPage(int nextPage);
    void onTemplates(List<TemplateBean> templates, BillStoreBean billStore);
    void onStoreError(String errorMsg, int errorCode, BillStoreBean billStore);
    void onError(String errorMsg, int errorCode);
    void onStores(List<BillStoreBean> billStores, int nextPage);
}
