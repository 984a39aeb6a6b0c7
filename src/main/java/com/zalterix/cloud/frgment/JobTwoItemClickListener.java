package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each list item click, with parent, view, position and row id, to
 * JobFragment.onTwoGridItemClick.
 */
final class JobTwoItemClickListener implements AdapterView.OnItemClickListener {
  private final JobFragment fragment;

  private JobTwoItemClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(JobFragment fragment) {
    return new JobTwoItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int pos, long id) {
    JobFragment.onTwoGridItemClick(this.fragment, parent, view, pos, id);
  }
}
