/*
 * Routes item clicks from an AdapterView to AssessDataFragment.onItemSelected, putting the
 * fragment bound by create in front of the four standard callback arguments.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;
import android.widget.AdapterView;

final class AssessItemSelectListener implements AdapterView.OnItemClickListener {
  private final AssessDataFragment fragment;

  private AssessItemSelectListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(AssessDataFragment fragment) {
    return new AssessItemSelectListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position and id arrive exactly as the AdapterView supplies them, and no range check happens
    // here.
    AssessDataFragment.onItemSelected(fragment, parent, view, position, id);
  }
}
