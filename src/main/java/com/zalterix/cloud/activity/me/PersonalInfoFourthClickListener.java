package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback routing the clicked view to PersonalInfoActivity.handleViewClick; instances come
 * only from create.
 */
final class PersonalInfoFourthClickListener implements View.OnClickListener {
  private final PersonalInfoActivity activity;

  private PersonalInfoFourthClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalInfoActivity activity) {
    return new PersonalInfoFourthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleViewClick(view);
  }
}
