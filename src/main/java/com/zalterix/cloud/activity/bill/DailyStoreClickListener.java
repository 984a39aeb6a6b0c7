/*
 * Adapts View clicks to DailyStoreActivity: create captures the activity, and onClick forwards it
 * with the clicked view to the static onStoreClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class DailyStoreClickListener implements View.OnClickListener {
  private final DailyStoreActivity activity;

  private DailyStoreClickListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DailyStoreActivity activity) {
    return new DailyStoreClickListener(activity);
  }

  @Override public void onClick(View view) {
    DailyStoreActivity.onStoreClick(activity, view);
  }
}
