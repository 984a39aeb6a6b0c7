package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Add image listener; opens the screen for the selected menu entry through onAddClick.
 */
final class DailyGoodsTabAddClickListener implements View.OnClickListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabAddClickListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabAddClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyGoodsTabActivity.onAddClick(activity, view);
  }
}
