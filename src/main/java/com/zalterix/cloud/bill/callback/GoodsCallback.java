package com.zalterix.cloud.bill.callback;

import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.bean.bill.GoodsSortBean;

import java.util.List;

public interface GoodsCallback {
    /**
     * pageIndex, the page just loaded, arrives with each batch of goods; sorts and the tab index
     * arrive separately.
     */
    void onGoodsInfos(List<GoodsInfoBean> goodsInfos, int pageIndex);
    void onError(String errorMsg);
    void onCodeError(String errorMsg, int errorCode);
    void onGoodsSorts(List<GoodsSortBean> goodsSorts);
    void onIndexChanged(int indexPosition);
}
