package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Title-bar back: hands the clicked view and the captured activity to
 * PunchCardRecordOfStoreActivity.onBackClick. Instances come only from create.
 */
final class StoreRecordBackClickListener implements View.OnClickListener {
  private final PunchCardRecordOfStoreActivity activity;

  private StoreRecordBackClickListener(PunchCardRecordOfStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardRecordOfStoreActivity activity) {
    return new StoreRecordBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardRecordOfStoreActivity.onBackClick(activity, view);
  }
}
