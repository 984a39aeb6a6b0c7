package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView row clicks reach onOptionItemClick. The parent, view, position and id are passed
 * exactly as the AdapterView reports them.
 */
final class PersonnelInfoItemClickListener2 implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoItemClickListener2(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoItemClickListener2(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onOptionItemClick(parent, view, position, id);
  }
}
