/*
 * Connects the like callback of ClerkTargetRankAdapter to StoreTotalFragement.onLikeClick, passing
 * the row position and its BaseViewHolder unchanged.
 */
package com.zalterix.cloud.frgment.home.target;

final class StoreTotalItemCallback implements com.zalterix.cloud.target.rank.ClerkTargetRankAdapter.OnClerkLikeClickListener {
  /**
   * Final and set once, so every like click from the adapter reaches the same fragment instance.
   */
  private final StoreTotalFragement fragment;
  private StoreTotalItemCallback(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.target.rank.ClerkTargetRankAdapter.OnClerkLikeClickListener create(
      StoreTotalFragement fragment) {
    return new StoreTotalItemCallback(fragment);
  }

  @Override
  public void onLikeClick(int position, com.zalterix.cloud.base.adapter.BaseViewHolder baseViewHolder) {
    fragment.onLikeClick(position, baseViewHolder);
  }
}
