/*
 * Click listener that forwards each click and its view to the static
 * StorePunchRecordActivtiy.onStorePunchRecordClick, along with the activity captured at creation.
 * Instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class StorePunchRecordClickListener implements View.OnClickListener {
  private final StorePunchRecordActivtiy activity;

  private StorePunchRecordClickListener(StorePunchRecordActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StorePunchRecordActivtiy activity) {
    return new StorePunchRecordClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    StorePunchRecordActivtiy.onStorePunchRecordClick(activity, view);
  }
}
