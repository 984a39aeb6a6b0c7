/*
 * Click listener that hands every click, with the clicked view and the
 * PunchCardStatisticsActivtity captured at creation, to the static onStatisticsClick. Instances
 * come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class StatisticsClickListener implements View.OnClickListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsClickListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchCardStatisticsActivtity.onStatisticsClick(activity, view);
  }
}
