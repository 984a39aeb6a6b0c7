package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to storeClick. The listener keeps no state besides the activity it was created
 * for.
 */
final class PatchingStoresClickHandler2100 implements View.OnClickListener {
  private final PatchingStoresActivity activity;

  private PatchingStoresClickHandler2100(PatchingStoresActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PatchingStoresActivity activity) {
    return new PatchingStoresClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.storeClick(view);
  }
}
