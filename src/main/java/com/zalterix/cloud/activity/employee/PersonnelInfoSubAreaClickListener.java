package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Clicks are routed to onSubAreaClick. The clicked view is handed over unchecked.
 */
final class PersonnelInfoSubAreaClickListener implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoSubAreaClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoSubAreaClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSubAreaClick(view);
  }
}
