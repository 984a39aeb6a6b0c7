/*
 * Holds one InspectionDataFragment and passes it, together with the clicked view, to the static
 * onBackClick on every click.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Goes back one level when the back text is clicked.
 */
final class InspectionDataBackClickListener implements View.OnClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataBackClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only way to build one, since the constructor is private; each call makes a new
   * listener.
   */
  public static View.OnClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    InspectionDataFragment.onBackClick(fragment, view);
  }
}
