package com.zalterix.cloud.frgment.home.target;

/**
 * Forwards clicks to retry and passes the view through, so one instance can serve several
 * views.
 */
final class ClerkTotalClickListener implements android.view.View.OnClickListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalClickListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(ClerkTotalRankFragment fragment) {
    return new ClerkTotalClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.retry(view);
  }
}
