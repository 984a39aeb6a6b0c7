package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Same shape as SaleDataAreaDetailClickListener, but it dispatches to onSecondClick, so the two
 * listeners are not interchangeable.
 */
final class SaleDataAreaDetailSecondClickListener implements View.OnClickListener {
  private final SaleDataAreaDetailActivity activity;

  private SaleDataAreaDetailSecondClickListener(SaleDataAreaDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SaleDataAreaDetailActivity activity) {
    return new SaleDataAreaDetailSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    SaleDataAreaDetailActivity.handleSecondRetry(activity, view);
  }
}
