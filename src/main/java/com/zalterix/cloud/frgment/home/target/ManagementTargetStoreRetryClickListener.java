/*
 * Routes a view click to ManagementTargetFragment.onStoreRetryClick with the clicked view, for the
 * fragment fixed when create ran.
 */
package com.zalterix.cloud.frgment.home.target;

/**
 * Retry on the store state view: reloads the store ranking panel.
 */
final class ManagementTargetStoreRetryClickListener implements android.view.View.OnClickListener {
  private final ManagementTargetFragment fragment;
  private ManagementTargetStoreRetryClickListener(ManagementTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ManagementTargetFragment fragment) {
    return new ManagementTargetStoreRetryClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    // An instance call on the stored fragment; the private constructor means create is the only
    // way outside code gets one.
    fragment.onStoreRetryClick(view);
  }
}
