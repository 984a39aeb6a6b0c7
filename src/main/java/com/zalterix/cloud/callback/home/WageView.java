package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

/**
 * showWages2 and showNotice4 stay distinct from WageDetailView's showWages and showNotice.
 */
public interface WageView {
    void showWages2(List<WageBean> wages);

    void showNotice4(int code, String message);

}
