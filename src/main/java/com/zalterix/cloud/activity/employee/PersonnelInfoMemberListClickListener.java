package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Clicks are routed to onMemberListClick. There is no debounce, so rapid taps each produce a call.
 */
final class PersonnelInfoMemberListClickListener implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoMemberListClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoMemberListClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onMemberListClick(view);
  }
}
