/*
 * Relays a post chosen in PostChoiceAdapter, identified only by its position, to
 * ChoosePostActivity.handleSelect with the activity given to create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.adapter.approval.PostChoiceAdapter;

final class ChoosePostItemListener implements PostChoiceAdapter.PostChoiceListener {
  private final ChoosePostActivity activity;

  private ChoosePostItemListener(ChoosePostActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only entry.
   */
  public static PostChoiceAdapter.PostChoiceListener create(ChoosePostActivity activity) {
    return new ChoosePostItemListener(activity);
  }

  @Override
  public void onSelect(int position) {
    ChoosePostActivity.handleSelect(activity, position);
  }
}
