package com.zalterix.cloud.frgment.home.target;

import android.view.View;

/**
 * Sends clicks to the fragment's openClerkRank and keeps only a reference to the
 * fragment.
 */
final class ClerkManagerClerkRankClickListener implements View.OnClickListener {
  private final ClerkManagerTargetFragment fragment;

  private ClerkManagerClerkRankClickListener(ClerkManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkManagerTargetFragment fragment) {
    return new ClerkManagerClerkRankClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openClerkRank(view);
  }
}
