package com.zalterix.cloud.frgment.home.target;

/**
 * Export clicks go straight to onExportClick; this class adds no checks, so any guarding has to
 * happen in the fragment.
 */
final class ManagementTargetExportClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetExportClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetExportClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onExportClick(view);
  }
}
