/*
 * Sends a view click to ManagementTargetDataFragment through its static onSeeStoreClick, passing
 * the fragment fixed at creation and the clicked view.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Resets the store ranking panel to all areas and reloads it.
 */
final class ManagementTargetSeeStoreClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetSeeStoreClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetSeeStoreClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Because the handler is static, the stored fragment must be supplied explicitly alongside the
    // view.
    ManagementTargetDataFragment.onSeeStoreClick(fragment, v);
  }
}
