package com.zalterix.cloud.frgment.home.target;

/**
 * Forwards to onDetailClick, passing only the clicked view; the listener carries no data of its
 * own.
 */
final class ManagementTargetDetailClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetDetailClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetDetailClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onDetailClick(view);
  }
}
