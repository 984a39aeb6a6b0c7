/*
 * Forwards view clicks to the static ChooseEmployeeOfStoreActivity.handleClick together with the
 * activity captured at creation. The handler then picks the action from the clicked view.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class ChooseEmployeeOfStoreClickListener implements View.OnClickListener {
  private final ChooseEmployeeOfStoreActivity activity;

  private ChooseEmployeeOfStoreClickListener(final ChooseEmployeeOfStoreActivity activity) {
    this.activity = activity;
  }

  public static final View.OnClickListener create(final ChooseEmployeeOfStoreActivity activity) {
    return new ChooseEmployeeOfStoreClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    ChooseEmployeeOfStoreActivity.handleClick(activity, view);
  }
}
