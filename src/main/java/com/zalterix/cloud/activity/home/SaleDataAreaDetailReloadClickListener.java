/*
 * create binds one SaleDataAreaDetailActivity. Each click passes that activity and the clicked
 * view to the static reloadSelectedArea, and no other state is kept here.
 */
package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Reloads the selected area's sales when the state view's retry is tapped.
 */
final class SaleDataAreaDetailReloadClickListener implements View.OnClickListener {
  private final SaleDataAreaDetailActivity activity;

  private SaleDataAreaDetailReloadClickListener(SaleDataAreaDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SaleDataAreaDetailActivity activity) {
    return new SaleDataAreaDetailReloadClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Repeated taps each produce a call.
    SaleDataAreaDetailActivity.reloadSelectedArea(activity, view);
  }
}
