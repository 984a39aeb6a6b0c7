package com.zalterix.cloud.callback.staff;

import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

/**
 * showError2 stays distinct from other views' showError(String,int), so one class keeps separate
 * handlers.
 */
public interface ClerkListView {
    void showClerks(List<ClerkBean> clerks);
    void showError2(String msg,int code);

}
