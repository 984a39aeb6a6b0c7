/*
 * Forwards like clicks from TargetLikeRankAdapter to the fragment's onLikeClick.
 */
package com.zalterix.cloud.frgment.home.target;

final class ClerkTotalRankItemListener implements com.zalterix.cloud.target.rank.TargetLikeRankAdapter.OnLikeClickListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalRankItemListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.target.rank.TargetLikeRankAdapter.OnLikeClickListener create(
      ClerkTotalRankFragment fragment) {
    return new ClerkTotalRankItemListener(fragment);
  }

  @Override
  public void onLikeClick(int position, com.zalterix.cloud.base.adapter.BaseViewHolder baseViewHolder) {
    // Position and holder go through unchanged, so the fragment gets the row's holder as well as
    // its index.
    fragment.onLikeClick(position, baseViewHolder);
  }
}
