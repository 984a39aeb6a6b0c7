/*
 * Sends clicks on whatever view it is attached to into the fragment's onMoreClick with the clicked
 * view as the argument, and create hides the private constructor behind the OnClickListener type.
 */
package com.zalterix.cloud.frgment.home.target;

final class ManagementTargetMoreClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetMoreClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetMoreClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onMoreClick(view);
  }
}
