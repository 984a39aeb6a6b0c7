/*
 * Click listener for the menu icon, attached by OldDataFragment.updateMenuVisibility, that
 * forwards each click to OldDataFragment.onMenuClick so it starts loading brands.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

final class OldDataFragmentClickListener implements View.OnClickListener {
  private final OldDataFragment fragment;

  private OldDataFragmentClickListener(OldDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OldDataFragment fragment) {
    return new OldDataFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    OldDataFragment.onMenuClick(this.fragment, view);
  }
}
