/*
 * Adapts PopupWindow dismissal to DailyGoodsTabActivity: create captures the activity, and each
 * onDismiss calls the static onMenuDismiss handler with it.
 */
package com.zalterix.cloud.activity.bill;

import android.widget.PopupWindow;

final class DailyGoodsTabDismissListener implements PopupWindow.OnDismissListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabDismissListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabDismissListener(activity);
  }

  @Override public void onDismiss() {
    DailyGoodsTabActivity.onMenuDismiss(activity);
  }
}
