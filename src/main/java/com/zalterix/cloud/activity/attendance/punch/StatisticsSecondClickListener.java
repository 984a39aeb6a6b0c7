package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to
 * PunchCardStatisticsActivtity.onStatisticsSecondClick. Instances come only from create.
 */
final class StatisticsSecondClickListener implements View.OnClickListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsSecondClickListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardStatisticsActivtity.onStatisticsSecondClick(activity, view);
  }
}
