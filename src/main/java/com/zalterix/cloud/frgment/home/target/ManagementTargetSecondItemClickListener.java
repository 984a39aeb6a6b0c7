package com.zalterix.cloud.frgment.home.target;

/**
 * Same signature as the plain item listener but routed to onSecondItemClick; swapping the two
 * would send clicks to the wrong handler.
 */
final class ManagementTargetSecondItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetSecondItemClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      ManagementTargetFragment fragment) {
    return new ManagementTargetSecondItemClickListener(fragment);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    fragment.onSecondItemClick(view, holder, position);
  }
}
