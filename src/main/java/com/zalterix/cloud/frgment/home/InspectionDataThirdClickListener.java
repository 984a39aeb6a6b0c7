package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * This is a third distinct click listener, passing clicks to its own fragment handler.
 */
final class InspectionDataThirdClickListener implements View.OnClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataThirdClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    InspectionDataFragment.onMonthClick(fragment, view);
  }
}
