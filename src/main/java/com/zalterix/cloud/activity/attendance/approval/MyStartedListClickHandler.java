package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to onRetryClick, with the clicked view as the only event data.
 */
final class MyStartedListClickHandler implements View.OnClickListener {
  private final MyStartedListActivity activity;

  private MyStartedListClickHandler(MyStartedListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyStartedListActivity activity) {
    return new MyStartedListClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    MyStartedListActivity.onRetryClick(activity, view);
  }
}
