/*
 * Adapts View clicks to DailyStoreActivity's operate handler: create captures the activity, and
 * onClick forwards it with the view to static onOperateClick, not onStoreClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class DailyStoreOperateClickListener implements View.OnClickListener {
  private final DailyStoreActivity activity;

  private DailyStoreOperateClickListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyStoreActivity activity) {
    return new DailyStoreOperateClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyStoreActivity.onOperateClick(activity, view);
  }
}
