/*
 * Adapts SwipeRefreshLayout pull-to-refresh to AddComplaintsActivity: create captures the
 * activity, and each onRefresh passes it to the static onRefresh handler.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v4.widget.SwipeRefreshLayout;

final class AddComplaintsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AddComplaintsActivity activity;

  private AddComplaintsRefreshListener(AddComplaintsActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AddComplaintsActivity activity) {
    return new AddComplaintsRefreshListener(activity);
  }

  @Override public void onRefresh() {
    AddComplaintsActivity.onRefresh(activity);
  }
}
