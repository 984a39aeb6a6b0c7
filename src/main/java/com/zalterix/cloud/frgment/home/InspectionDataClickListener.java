package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Keeps the fragment so that each click loads its data again.
 */
final class InspectionDataClickListener implements View.OnClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.lazyLoad();
  }
}
