package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onTenthClick for the fragment given at creation.
 */
final class MeTenthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeTenthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeTenthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onTenthClick(this.fragment, view);
  }
}
