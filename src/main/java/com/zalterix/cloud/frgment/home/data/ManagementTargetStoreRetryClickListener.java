/*
 * Sends a view click to ManagementTargetDataFragment through its static onStoreRetryClick, with
 * the bound fragment and the clicked view.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the store state view: reloads the store ranking panel.
 */
final class ManagementTargetStoreRetryClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetStoreRetryClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetStoreRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Since the handler is static, the fragment stored here is what tells it which instance to act
    // on.
    ManagementTargetDataFragment.onStoreRetryClick(fragment, v);
  }
}
