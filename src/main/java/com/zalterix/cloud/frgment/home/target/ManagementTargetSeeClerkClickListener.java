package com.zalterix.cloud.frgment.home.target;

/**
 * Resets the area ranking panel to the top level and reloads it.
 */
final class ManagementTargetSeeClerkClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetSeeClerkClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetSeeClerkClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onSeeClerkClick(view);
  }
}
