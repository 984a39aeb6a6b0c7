package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AssessTimedClickListener implements View.OnClickListener {
  private final AssessDataFragment fragment;

  /**
   * Fixed at creation, so each item needs its own listener instance; a click reports this id, not
   * the view's position.
   */
  private final long itemId;

  private AssessTimedClickListener(AssessDataFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(AssessDataFragment fragment, long itemId) {
    return new AssessTimedClickListener(fragment, itemId);
  }

  @Override
  public void onClick(View v) {
    AssessDataFragment.onTimedClick(fragment, itemId, v);
  }
}
