package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.ClearEditText.OnClearListener;

final class SupplementUserClearTextListener implements OnClearListener {
  private final SupplementUserActivity activity;

  private SupplementUserClearTextListener(SupplementUserActivity activity) {
    this.activity = activity;
  }

  public static OnClearListener create(SupplementUserActivity activity) {
    return new SupplementUserClearTextListener(activity);
  }

  @Override
  public void onClear() {
    // The clear event carries no data, so only the activity is passed; every clear triggers
    // onSupplementUserClearText.
    SupplementUserActivity.onSupplementUserClearText(this.activity);
  }
}
