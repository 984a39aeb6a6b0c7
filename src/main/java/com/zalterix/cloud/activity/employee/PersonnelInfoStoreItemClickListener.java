package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView row clicks reach onStoreItemClick. The parent, view, position and id are passed
 * exactly as the AdapterView reports them.
 */
final class PersonnelInfoStoreItemClickListener implements AdapterView.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoStoreItemClickListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoStoreItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onStoreItemClick(parent, view, position, id);
  }
}
