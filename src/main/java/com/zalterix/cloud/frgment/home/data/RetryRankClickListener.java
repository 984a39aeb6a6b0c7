/*
 * Click listener, made only through the static create factory, that passes each clicked view to
 * the held fragment's retryRank method.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class RetryRankClickListener implements View.OnClickListener {

  private final ClerkOrManagerTargetFragment fragment;

  private RetryRankClickListener(ClerkOrManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkOrManagerTargetFragment fragment) {
    return new RetryRankClickListener(fragment);
  }

  @Override public void onClick(View v) {
    fragment.retryRank(v);
  }
}
