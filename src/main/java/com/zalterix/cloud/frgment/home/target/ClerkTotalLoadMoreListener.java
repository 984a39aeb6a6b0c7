/*
 * Relays load-more requests from the refresh library to the fragment's loadMore, and keeps no
 * state beyond the fragment reference.
 */
package com.zalterix.cloud.frgment.home.target;

final class ClerkTotalLoadMoreListener implements com.zalterix.refreshlib.inter.OnLoadMoreListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalLoadMoreListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.refreshlib.inter.OnLoadMoreListener create(ClerkTotalRankFragment fragment) {
    return new ClerkTotalLoadMoreListener(fragment);
  }

  @Override
  public void loadMore() {
    fragment.loadMore();
  }
}
