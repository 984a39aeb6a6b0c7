package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends the state view's retry clicks to retryClick, which reloads the store list.
 */
final class PatchingStoresRetryClickHandler implements View.OnClickListener {
  private final PatchingStoresActivity activity;

  private PatchingStoresRetryClickHandler(PatchingStoresActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PatchingStoresActivity activity) {
    return new PatchingStoresRetryClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.retryClick(view);
  }
}
