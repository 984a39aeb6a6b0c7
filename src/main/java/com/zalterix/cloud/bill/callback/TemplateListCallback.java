/*
 * Receives a list of template beans, or an error message with an integer code.
 */
package com.zalterix.cloud.bill.callback;

import com.zalterix.cloud.bean.bill.TemplateBean;

import java.util.List;

public interface TemplateListCallback {
    void onTemplateList(List<TemplateBean> templates);
    void onError(String errorMsg, int errorCode);
}
