package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Forwards every click to ExaminationActivity.handleRefresh. It holds the activity strongly for as
 * long as the view keeps it.
 */
final class ExaminationActivityRefreshListener implements View.OnClickListener {
  private final ExaminationActivity activity;

  private ExaminationActivityRefreshListener(ExaminationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExaminationActivity activity) {
    return new ExaminationActivityRefreshListener(activity);
  }

  @Override public void onClick(View view) {
    ExaminationActivity.handleRefresh(activity, view);
  }
}
