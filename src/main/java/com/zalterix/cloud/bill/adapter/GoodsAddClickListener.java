/*
 * Click handler for a goods row's add button. The bean captured at bind time goes to
 * GoodsInfoAdapter.addGoods, which saves it or raises the stored amount.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;

import com.zalterix.cloud.bean.bill.GoodsInfoBean;

/**
 * Binds one row's bean to the adapter, so a tap adds that bean.
 */
final class GoodsAddClickListener implements View.OnClickListener {

    private final GoodsInfoAdapter adapter;

    private final GoodsInfoBean goodsInfo;

    private GoodsAddClickListener(GoodsInfoAdapter adapter, GoodsInfoBean goodsInfo) {
        this.adapter = adapter;
        this.goodsInfo = goodsInfo;
    }

    public static View.OnClickListener create(GoodsInfoAdapter adapter, GoodsInfoBean goodsInfo) {
        return new GoodsAddClickListener(adapter, goodsInfo);
    }

    @Override
    public void onClick(View view) {
        // Uses the bean fixed at creation, not a lookup by position.
        adapter.addGoods(goodsInfo);
    }
}
