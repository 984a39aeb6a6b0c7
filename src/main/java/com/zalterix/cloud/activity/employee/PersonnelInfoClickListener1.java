package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * A click on any view this is attached to calls onPageClick with that view.
 */
final class PersonnelInfoClickListener1 implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoClickListener1(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoClickListener1(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onPageClick(view);
  }
}
