/*
 * Forwards swipe-to-refresh gestures to ChooseCopyActivity.handleRefresh for the bound activity.
 * The listener holds nothing but that reference, so whatever a refresh does happens inside the
 * static handler.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChooseCopyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ChooseCopyActivity activity;

  private ChooseCopyRefreshListener(final ChooseCopyActivity activity) {
    this.activity = activity;
  }

  public static final SwipeRefreshLayout.OnRefreshListener create(final ChooseCopyActivity activity) {
    return new ChooseCopyRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    ChooseCopyActivity.handleRefresh(activity);
  }
}
