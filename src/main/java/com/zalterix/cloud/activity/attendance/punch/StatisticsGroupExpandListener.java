/*
 * ExpandableListView expand listener that forwards the expanded group's position, with the
 * captured activity, to onStatisticsGroupExpand. It keeps no state beyond that activity, and
 * instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.widget.ExpandableListView;

final class StatisticsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsGroupExpandListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static ExpandableListView.OnGroupExpandListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsGroupExpandListener(activity);
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    PunchCardStatisticsActivtity.onStatisticsGroupExpand(activity, groupPosition);
  }
}
