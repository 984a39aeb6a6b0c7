package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView row clicks reach onStaffItemClick. The position is the row index and the id is the
 * adapter's item id, both forwarded unchanged.
 */
final class PersonnelInfoItemClickListener1 implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoItemClickListener1(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoItemClickListener1(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onStaffItemClick(parent, view, position, id);
  }
}
