package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Click listener bound to one activity. Every click, with its view, is routed to
 * DailyGoodsTabActivity.onTabClick.
 */
final class DailyGoodsTabClickListener implements View.OnClickListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabClickListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyGoodsTabActivity.onTabClick(activity, view);
  }
}
