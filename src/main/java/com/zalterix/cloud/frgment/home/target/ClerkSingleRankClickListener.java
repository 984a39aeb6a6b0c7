package com.zalterix.cloud.frgment.home.target;

/**
 * Forwards every click to the fragment's retry, holding the fragment as long as the view
 * holds this listener.
 */
final class ClerkSingleRankClickListener implements android.view.View.OnClickListener {
  private final ClerkSingleRankFragment fragment;

  private ClerkSingleRankClickListener(ClerkSingleRankFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ClerkSingleRankFragment fragment) {
    return new ClerkSingleRankClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.retry(view);
  }
}
