/*
 * Adapts the item-click callback of BaseRecyclerAdapter to ManagementTargetFragment.onItemClick,
 * which receives the view, holder and position exactly as the adapter reports them.
 */
package com.zalterix.cloud.frgment.home.target;

/**
 * Drills down into the clicked row of the clerk ranking list.
 */
final class ManagementTargetItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  /**
   * Strong reference, so the fragment stays reachable for as long as the adapter keeps this
   * listener.
   */
  private final ManagementTargetFragment fragment;
  private ManagementTargetItemClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      ManagementTargetFragment fragment) {
    return new ManagementTargetItemClickListener(fragment);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    fragment.onItemClick(view, holder, position);
  }
}
