/*
 * Holds one InspectionDataFragment and passes it, together with the clicked view, to the static
 * onMonthClick on every click.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Opens the month picker when the month text is clicked.
 */
final class InspectionDataMonthClickListener implements View.OnClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataMonthClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This factory is the only way to build one, because the constructor is private; each call
   * returns a separate instance.
   */
  public static View.OnClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataMonthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    InspectionDataFragment.onMonthClick(fragment, view);
  }
}
