package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * A click on any view this is attached to calls onRetryClick with that view.
 */
final class PersonnelInfoRetryClickListener implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoRetryClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }
}
