/*
 * Each listener is bound through create to one SaleDataAreaDetailActivity, and every click passes
 * that same activity and the clicked view to the static handler.
 */
package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Routes retry clicks to SaleDataAreaDetailActivity.handleRetry.
 */
final class SaleDataAreaDetailClickListener implements View.OnClickListener {
  /**
   * Held as a strong reference for the listener's whole lifetime.
   */
  private final SaleDataAreaDetailActivity activity;

  private SaleDataAreaDetailClickListener(SaleDataAreaDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SaleDataAreaDetailActivity activity) {
    return new SaleDataAreaDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    SaleDataAreaDetailActivity.handleRetry(activity, view);
  }
}
