/*
 * Click listener, made only through the static create factory, that passes each clicked view to
 * the held fragment's openClerkRank method.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

final class OpenClerkRankClickListener implements View.OnClickListener {

  private final ClerkOrManagerTargetFragment fragment;

  private OpenClerkRankClickListener(ClerkOrManagerTargetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkOrManagerTargetFragment fragment) {
    return new OpenClerkRankClickListener(fragment);
  }

  @Override public void onClick(View v) {
    fragment.openClerkRank(v);
  }
}
