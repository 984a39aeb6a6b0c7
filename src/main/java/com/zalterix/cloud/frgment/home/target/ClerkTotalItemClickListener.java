/*
 * Routes row clicks from a BaseRecyclerAdapter to the fragment's onRankItemClick, passing the
 * view, holder and position through.
 */
package com.zalterix.cloud.frgment.home.target;

final class ClerkTotalItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalItemClickListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * create returns the adapter's interface type, so callers depend only on OnItemClickListener
   * while the constructor stays private.
   */
  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      ClerkTotalRankFragment fragment) {
    return new ClerkTotalItemClickListener(fragment);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    fragment.onRankItemClick(view, holder, position);
  }
}
