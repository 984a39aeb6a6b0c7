package com.zalterix.cloud.frgment.home.target;

/**
 * Retry on the area state view: onViewClick reloads the area ranking panel.
 */
final class ManagementTargetClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
