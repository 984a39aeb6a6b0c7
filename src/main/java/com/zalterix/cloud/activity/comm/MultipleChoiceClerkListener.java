/*
 * Passes item selections from the clerk choice adapter to
 * MultipleChoiceClerkActivtiy.handleItemSelected with the bound activity and the selected
 * position. The listener keeps no selection state, so any record of choices is up to that handler.
 */
package com.zalterix.cloud.activity.comm;

import com.zalterix.cloud.adapter2.ClerkChoiceAdapter;

final class MultipleChoiceClerkListener implements ClerkChoiceAdapter.ItemSelectListener {
  private final MultipleChoiceClerkActivtiy activity;

  private MultipleChoiceClerkListener(final MultipleChoiceClerkActivtiy activity) {
    this.activity = activity;
  }

  public static final ClerkChoiceAdapter.ItemSelectListener create(
      final MultipleChoiceClerkActivtiy activity) {
    return new MultipleChoiceClerkListener(activity);
  }

  @Override
  public void onItemSelected(final int position) {
    MultipleChoiceClerkActivtiy.handleItemSelected(activity, position);
  }
}
