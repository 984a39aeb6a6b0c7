/*
 * Click listener that forwards every click, with its view and the PunchCardRecordOfStoreActivity
 * captured at creation, to the static onRecordClick. Instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class StoreRecordClickListener implements View.OnClickListener {
  private final PunchCardRecordOfStoreActivity activity;

  private StoreRecordClickListener(PunchCardRecordOfStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardRecordOfStoreActivity activity) {
    return new StoreRecordClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardRecordOfStoreActivity.onRecordClick(activity, view);
  }
}
