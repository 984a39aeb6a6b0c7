package com.zalterix.cloud.frgment.home.target;

/**
 * Item clicks from the store total list go to onItemClick with view, holder and position exactly
 * as the adapter reported them.
 */
final class StoreTotalItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  private final StoreTotalFragement fragment;
  private StoreTotalItemClickListener(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      StoreTotalFragement fragment) {
    return new StoreTotalItemClickListener(fragment);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    fragment.onItemClick(view, holder, position);
  }
}
