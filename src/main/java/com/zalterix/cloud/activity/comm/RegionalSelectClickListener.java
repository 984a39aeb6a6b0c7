/*
 * Forwards view clicks to the static RegionalSelectActivity.handleClick together with the activity
 * captured at creation, leaving all click logic in that activity.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class RegionalSelectClickListener implements View.OnClickListener {
  private final RegionalSelectActivity activity;

  private RegionalSelectClickListener(final RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static final View.OnClickListener create(final RegionalSelectActivity activity) {
    return new RegionalSelectClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    RegionalSelectActivity.handleClick(activity, view);
  }
}
