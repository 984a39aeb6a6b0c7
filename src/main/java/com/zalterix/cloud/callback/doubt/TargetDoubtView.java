/*
 * Callback contract that hands a view a list of TargetDoubtBean, or an error message with its
 * code.
 */
package com.zalterix.cloud.callback.doubt;

import com.zalterix.cloud.bean.target.TargetDoubtBean;

import java.util.List;

public interface TargetDoubtView {

    void showTargetDoubts(List<TargetDoubtBean> beans);

    void showTargetError(String message,int code);
}
