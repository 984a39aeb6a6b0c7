package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks go to onSortItemClick, with the position and id exactly as the AdapterView reports
 * them and no range check.
 */
final class PersonnelInfoItemClickListener3 implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoItemClickListener3(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoItemClickListener3(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onSortItemClick(parent, view, position, id);
  }
}
