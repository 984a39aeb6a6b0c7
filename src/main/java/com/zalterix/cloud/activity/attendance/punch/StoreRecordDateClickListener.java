/*
 * Click listener that forwards each click and its view, with the captured
 * PunchCardRecordOfStoreActivity, to the static onRecordDateClick rather than onRecordClick, so
 * this listener and StoreRecordClickListener reach different handlers.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class StoreRecordDateClickListener implements View.OnClickListener {
  private final PunchCardRecordOfStoreActivity activity;

  private StoreRecordDateClickListener(PunchCardRecordOfStoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardRecordOfStoreActivity activity) {
    return new StoreRecordDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardRecordOfStoreActivity.onRecordDateClick(activity, view);
  }
}
