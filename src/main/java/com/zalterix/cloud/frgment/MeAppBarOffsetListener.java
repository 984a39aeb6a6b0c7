/*
 * Passes each AppBarLayout vertical offset change, with the layout and the offset, to
 * MeFragment.onAppBarOffsetChanged for the fragment bound in create.
 */
package com.zalterix.cloud.frgment;

import android.support.design.widget.AppBarLayout;

final class MeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final MeFragment fragment;

  private MeAppBarOffsetListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static AppBarLayout.OnOffsetChangedListener create(MeFragment fragment) {
    return new MeAppBarOffsetListener(fragment);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    MeFragment.onAppBarOffsetChanged(this.fragment, appBarLayout, verticalOffset);
  }
}
