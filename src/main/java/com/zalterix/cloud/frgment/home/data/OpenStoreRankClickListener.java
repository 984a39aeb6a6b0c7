/*
 * Click listener, made only through the static create factory, that passes each clicked view to
 * the held fragment's openStoreRank method.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class OpenStoreRankClickListener implements View.OnClickListener {

  private final ClerkOrManagerTargetFragment fragment;

  private OpenStoreRankClickListener(ClerkOrManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkOrManagerTargetFragment fragment) {
    return new OpenStoreRankClickListener(fragment);
  }

  @Override public void onClick(View v) {
    fragment.openStoreRank(v);
  }
}
