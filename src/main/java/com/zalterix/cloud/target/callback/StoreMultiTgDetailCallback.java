/*
 * Lets an implementer receive one StoreMuliTgDetailBean, or a message string paired with an int
 * code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.StoreMuliTgDetailBean;

public interface StoreMultiTgDetailCallback {

    void showDetail(StoreMuliTgDetailBean detailBean);

    void showDetailMessage(String message, int code);
}
