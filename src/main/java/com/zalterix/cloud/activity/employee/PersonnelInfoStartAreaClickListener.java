package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * A click on any view this is attached to calls onStartAreaClick with that view.
 */
final class PersonnelInfoStartAreaClickListener implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoStartAreaClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoStartAreaClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onStartAreaClick(view);
  }
}
