/*
 * Turns a BaseRecyclerAdapter item click into a call on ManagementTargetFragment.onStoreItemClick
 * for the fragment bound at creation; the types are written fully qualified instead of imported.
 */
package com.zalterix.cloud.frgment.home.target;

/**
 * Drills down into the clicked row of the store ranking list.
 */
final class ManagementTargetStoreItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetStoreItemClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      ManagementTargetFragment fragment) {
    return new ManagementTargetStoreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    // Forwards view, holder and position unchanged, with no check here, so the handler must deal
    // with whatever index the adapter reports.
    fragment.onStoreItemClick(view, holder, position);
  }
}
