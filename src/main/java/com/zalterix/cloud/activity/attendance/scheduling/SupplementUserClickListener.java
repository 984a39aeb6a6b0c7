/*
 * Sends view clicks to SupplementUserActivity.onSupplementUserClick with the activity captured at
 * create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SupplementUserClickListener implements View.OnClickListener {
  private final SupplementUserActivity activity;

  private SupplementUserClickListener(SupplementUserActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SupplementUserActivity activity) {
    return new SupplementUserClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is forwarded as given, with no null or id check here.
    SupplementUserActivity.onSupplementUserClick(this.activity, view);
  }
}
