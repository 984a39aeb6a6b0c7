package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks go to onMemberItemClick, with the position and id exactly as the AdapterView reports
 * them and no range check.
 */
final class PersonnelInfoMemberItemClickListener implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoMemberItemClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoMemberItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onMemberItemClick(parent, view, position, id);
  }
}
