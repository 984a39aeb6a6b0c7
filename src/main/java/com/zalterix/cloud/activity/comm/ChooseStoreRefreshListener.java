/*
 * Forwards swipe-to-refresh gestures to ChooseStoreActivity.handleRefresh. The listener holds only
 * the activity reference, so everything a refresh does is decided by that static handler.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChooseStoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ChooseStoreActivity activity;

  private ChooseStoreRefreshListener(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final SwipeRefreshLayout.OnRefreshListener create(final ChooseStoreActivity activity) {
    return new ChooseStoreRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    ChooseStoreActivity.handleRefresh(activity);
  }
}
