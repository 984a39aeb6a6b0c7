package com.zalterix.cloud.bill.adapter;

import android.view.View;

import com.zalterix.cloud.bean.bill.GoodsInfoBean;

/**
 * Binds one row's bean to the adapter, so a tap adds that bean. The field named activity holds the
 * adapter.
 */
final class GoodsAddClickListener implements View.OnClickListener {

    private final GoodsInfoAdapter activity;

    private final GoodsInfoBean goodsInfo;

    private GoodsAddClickListener(GoodsInfoAdapter activity, GoodsInfoBean goodsInfo) {
        this.activity = activity;
        this.goodsInfo = goodsInfo;
    }

    public static View.OnClickListener create(GoodsInfoAdapter activity, GoodsInfoBean goodsInfo) {
        return new GoodsAddClickListener(activity, goodsInfo);
    }

    @Override
    public void onClick(View view) {
        activity.addGoods(goodsInfo);
    }
}
