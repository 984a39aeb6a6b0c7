/*
 * Routes a view click to ManagementTargetFragment.onStoreRankingClick with the clicked view, for
 * the one fragment bound by create.
 */
package com.zalterix.cloud.frgment.home.target;

final class ManagementTargetStoreRankingClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetStoreRankingClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetStoreRankingClickListener(fragment);
  }

  /**
   * Opens the store target ranking for the store panel's area.
   */
  @Override
  public void onClick(android.view.View view) {
    // Only the fragment is stored, so each click is handled from whatever state that fragment has
    // at that moment.
    fragment.onStoreRankingClick(view);
  }
}
