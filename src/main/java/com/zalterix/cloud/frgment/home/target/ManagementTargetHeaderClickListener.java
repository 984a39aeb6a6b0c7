package com.zalterix.cloud.frgment.home.target;

final class ManagementTargetHeaderClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetHeaderClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetHeaderClickListener(fragment);
  }

  /**
   * Header clicks go to onHeaderClick rather than onViewClick, so they never reach the generic
   * click handler through this listener.
   */
  @Override
  public void onClick(android.view.View view) {
    fragment.onHeaderClick(view);
  }
}
