package com.zalterix.cloud.callback.home;

import com.zalterix.cloud.bean.home.AreaSaleDetailBean;

/**
 * showMessage8 keeps a name distinct from other message callbacks a class may implement.
 */
public interface AreaSaleView {
    void showDetail(AreaSaleDetailBean bean);

    void showMessage8(String message);

}
