package com.zalterix.cloud.frgment.home.target;

/**
 * Resets the store ranking panel to the top level and reloads it.
 */
final class ManagementTargetSeeStoreClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetSeeStoreClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetSeeStoreClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onSeeStoreClick(view);
  }
}
