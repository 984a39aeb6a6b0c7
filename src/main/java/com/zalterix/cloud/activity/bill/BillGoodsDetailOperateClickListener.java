/*
 * Wraps a BillGoodsDetailActivity so that a View click reaches the static onOperateClick with that
 * activity and the view.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Operate text listener; submits the items through onOperateClick.
 */
final class BillGoodsDetailOperateClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailOperateClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailOperateClickListener(activity);
  }

  @Override public void onClick(View view) {
    // Nothing is checked or filtered here; each click, repeats included, reaches onOperateClick.
    BillGoodsDetailActivity.onOperateClick(activity, view);
  }
}
