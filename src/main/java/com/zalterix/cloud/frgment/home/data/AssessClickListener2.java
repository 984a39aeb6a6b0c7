package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * The itemId is fixed at creation and sent ahead of the view, so each item needs its own instance.
 */
final class AssessClickListener2 implements View.OnClickListener {
  private final AssessFragment fragment;

  private final long itemId;

  private AssessClickListener2(AssessFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(AssessFragment fragment, long itemId) {
    return new AssessClickListener2(fragment, itemId);
  }

  @Override
  public void onClick(View v) {
    fragment.handleClick(itemId, v);
  }
}
