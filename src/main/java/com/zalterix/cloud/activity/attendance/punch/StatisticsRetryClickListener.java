package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to
 * PunchCardStatisticsActivtity.onStatisticsRetry. Instances come only from create.
 */
final class StatisticsRetryClickListener implements View.OnClickListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsRetryClickListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardStatisticsActivtity.onStatisticsRetry(activity, view);
  }
}
