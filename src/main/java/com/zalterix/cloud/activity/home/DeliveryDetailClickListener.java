package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Routes retry clicks to the static DeliveryDetailActivity.handleRetry, always with the activity
 * given to create.
 */
final class DeliveryDetailClickListener implements View.OnClickListener {
  private final DeliveryDetailActivity activity;

  private DeliveryDetailClickListener(DeliveryDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DeliveryDetailActivity activity) {
    return new DeliveryDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    DeliveryDetailActivity.handleRetry(activity, view);
  }
}
