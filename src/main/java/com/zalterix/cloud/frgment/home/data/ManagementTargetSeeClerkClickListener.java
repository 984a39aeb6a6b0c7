/*
 * Sends a view click to ManagementTargetDataFragment through its static onSeeClerkClick, passing
 * the fragment fixed at creation and the clicked view.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Resets the staff ranking panel to all areas and reloads it.
 */
final class ManagementTargetSeeClerkClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetSeeClerkClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetSeeClerkClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // The fragment goes in as an explicit first argument because the target is a static method,
    // not an instance one.
    ManagementTargetDataFragment.onSeeClerkClick(fragment, v);
  }
}
