package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Back image listener. Every click, with its view, is routed to
 * DailyGoodsTabActivity.onBackClick.
 */
final class DailyGoodsTabBackClickListener implements View.OnClickListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabBackClickListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabBackClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyGoodsTabActivity.onBackClick(activity, view);
  }
}
