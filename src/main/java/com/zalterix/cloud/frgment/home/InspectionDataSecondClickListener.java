package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * This is a separate listener from InspectionDataClickListener, passing clicks to a different
 * handler.
 */
final class InspectionDataSecondClickListener implements View.OnClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataSecondClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    InspectionDataFragment.onBackClick(fragment, view);
  }
}
