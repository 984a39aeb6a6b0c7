/*
 * Delivers the staff list for a spot exam or an error with its code.
 */
package com.zalterix.cloud.callback.exam;

import com.zalterix.cloud.bean.examination.SpotExamStaffBean;

import java.util.List;

public interface SpotStaffView {
    void showStaff(List<SpotExamStaffBean> list);

    void showError(String msg,int code);

}
