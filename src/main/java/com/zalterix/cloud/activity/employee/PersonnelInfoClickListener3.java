package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Clicks are routed to onSelectClick. There is no debounce, so rapid taps each produce a call.
 */
final class PersonnelInfoClickListener3 implements View.OnClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoClickListener3(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoClickListener3(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSelectClick(view);
  }
}
