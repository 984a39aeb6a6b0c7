package com.zalterix.cloud.frgment.home.target;

import android.view.View;

/**
 * Sends clicks to the fragment's retry and keeps only a reference to the
 * fragment.
 */
final class ClerkManagerRetryClickListener implements View.OnClickListener {
  private final ClerkManagerTargetFragment fragment;

  private ClerkManagerRetryClickListener(ClerkManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkManagerTargetFragment fragment) {
    return new ClerkManagerRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.retry(view);
  }
}
