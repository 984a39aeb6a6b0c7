package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Clicks are routed to onMoreClick. The clicked view is handed over unchecked.
 */
final class PersonnelInfoClickListener4 implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoClickListener4(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoClickListener4(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onMoreClick(view);
  }
}
