/*
 * Bridges the more-click callback of SingleStoreTargetRankAdapter to the fragment's onMoreClick.
 */
package com.zalterix.cloud.frgment.home.target;

final class StoreSingleItemCallback implements com.zalterix.cloud.target.rank.SingleStoreTargetRankAdapter.OnMoreClickListener {
  private final StoreSingleFragement fragment;
  private StoreSingleItemCallback(StoreSingleFragement fragment) {
    this.fragment = fragment;
  }

  public static com.zalterix.cloud.target.rank.SingleStoreTargetRankAdapter.OnMoreClickListener create(
      StoreSingleFragement fragment) {
    return new StoreSingleItemCallback(fragment);
  }

  @Override
  public void onMoreClick(int position) {
    // Only the row index arrives here, and no view or holder is passed along.
    fragment.onMoreClick(position);
  }
}
