/*
 * Forwards view clicks to ChooseStoreActivity.handleClick with the activity bound at creation; the
 * static handler decides what each clicked view does.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class ChooseStoreClickListener implements View.OnClickListener {
  private final ChooseStoreActivity activity;

  private ChooseStoreClickListener(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final View.OnClickListener create(final ChooseStoreActivity activity) {
    return new ChooseStoreClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    ChooseStoreActivity.handleClick(activity, view);
  }
}
