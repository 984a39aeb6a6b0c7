package com.zalterix.cloud.frgment.home.target;

/**
 * Forwards to onRankClick; the fragment receives the clicked view but no position or bean.
 */
final class ManagementTargetRankClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetRankClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetRankClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onRankClick(view);
  }
}
