package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView row clicks reach onSubAreaItemClick. The position is the row index and the id is the
 * adapter's item id, both forwarded unchanged.
 */
final class PersonnelInfoSubAreaItemClickListener implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoSubAreaItemClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoSubAreaItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onSubAreaItemClick(parent, view, position, id);
  }
}
