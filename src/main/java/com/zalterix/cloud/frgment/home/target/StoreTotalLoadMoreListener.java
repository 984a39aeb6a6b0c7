/*
 * Turns the refresh library's load-more signal into a call to StoreTotalFragement.loadMore, and
 * keeps no state beyond the fragment reference.
 */
package com.zalterix.cloud.frgment.home.target;

final class StoreTotalLoadMoreListener implements com.zalterix.refreshlib.inter.OnLoadMoreListener {
  private final StoreTotalFragement fragment;
  private StoreTotalLoadMoreListener(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.refreshlib.inter.OnLoadMoreListener create(StoreTotalFragement fragment) {
    return new StoreTotalLoadMoreListener(fragment);
  }

  @Override
  public void loadMore() {
    fragment.loadMore();
  }
}
