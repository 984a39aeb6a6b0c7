package com.zalterix.cloud.frgment.home.target;

/**
 * Swipe-to-refresh gestures reach the fragment's refresh through this class, which adds no logic
 * and no state of its own.
 */
final class ClerkTotalRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalRefreshListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      ClerkTotalRankFragment fragment) {
    return new ClerkTotalRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refresh();
  }
}
