package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Second click handler for the same activity. Its clicks reach onSecondTabClick rather than
 * onTabClick.
 */
final class DailyGoodsTabSecondClickListener implements View.OnClickListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabSecondClickListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyGoodsTabActivity.onSecondTabClick(activity, view);
  }
}
