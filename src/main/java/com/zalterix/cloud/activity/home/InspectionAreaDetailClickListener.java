package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Routes retry clicks to the static InspectionAreaDetailActivity.handleRetry, always with the
 * activity captured by create.
 */
final class InspectionAreaDetailClickListener implements View.OnClickListener {
  private final InspectionAreaDetailActivity activity;

  private InspectionAreaDetailClickListener(InspectionAreaDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InspectionAreaDetailActivity activity) {
    return new InspectionAreaDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InspectionAreaDetailActivity.handleRetry(activity, view);
  }
}
