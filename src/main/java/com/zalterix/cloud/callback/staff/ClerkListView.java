/*
 * Delivers a ClerkBean list or a separately named error that carries a code.
 */
package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public interface ClerkListView {
    void showClerks(List<ClerkBean> clerks);
    void showClerkListError(String msg,int code);

}
