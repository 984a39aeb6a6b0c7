package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to
 * PunchCardRecordOfStoreActivity.onRecordFilterClick. Instances come only from create.
 */
final class StoreRecordFilterClickListener implements View.OnClickListener {
  private final PunchCardRecordOfStoreActivity activity;

  private StoreRecordFilterClickListener(PunchCardRecordOfStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardRecordOfStoreActivity activity) {
    return new StoreRecordFilterClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardRecordOfStoreActivity.onRecordFilterClick(activity, view);
  }
}
