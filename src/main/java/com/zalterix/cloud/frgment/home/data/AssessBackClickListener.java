package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back button listener; goes up one area/store level, passing the user's post fixed at creation.
 */
final class AssessBackClickListener implements View.OnClickListener {
  private final AssessFragment fragment;

  private final long postion;

  private AssessBackClickListener(AssessFragment fragment, long postion) {
    this.fragment = fragment;
    this.postion = postion;
  }

  public static View.OnClickListener create(AssessFragment fragment, long postion) {
    return new AssessBackClickListener(fragment, postion);
  }

  @Override
  public void onClick(View v) {
    fragment.onBackClick(postion, v);
  }
}
