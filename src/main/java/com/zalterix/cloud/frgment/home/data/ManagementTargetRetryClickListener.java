/*
 * Forwards retry clicks to the static ManagementTargetDataFragment.onRetryClick, passing both the
 * fragment captured by create and the clicked view, rather than calling an instance method.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class ManagementTargetRetryClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetRetryClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    ManagementTargetDataFragment.onRetryClick(fragment, v);
  }
}
