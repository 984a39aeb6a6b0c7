package com.zalterix.cloud.frgment.home.target;

import android.view.View;

/**
 * Sends clicks to the fragment's openStoreRank and keeps only a reference to the
 * fragment.
 */
final class ClerkManagerSecondClickListener implements View.OnClickListener {
  private final ClerkManagerTargetFragment fragment;

  private ClerkManagerSecondClickListener(ClerkManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkManagerTargetFragment fragment) {
    return new ClerkManagerSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openStoreRank(view);
  }
}
