package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * A click on any view this is attached to calls onEndClick with that view.
 */
final class PersonnelInfoClickListener2 implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoClickListener2(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEndClick(view);
  }
}
