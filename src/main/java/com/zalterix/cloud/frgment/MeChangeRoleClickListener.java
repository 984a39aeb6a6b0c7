package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onChangeRoleClick for the fragment given at creation.
 */
final class MeChangeRoleClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeChangeRoleClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeChangeRoleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onChangeRoleClick(this.fragment, view);
  }
}
